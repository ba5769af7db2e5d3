// Stand-in for JCVideoPlayer's JCVideoPlayerStandard: a FrameLayout around a VideoView with
// Android's MediaController; only one player plays at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class JCVideoPlayerStandard extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    private static JCVideoPlayerStandard sCurrent;

    public String url;
    private final VideoView mVideoView;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        mVideoView.setMediaController(new MediaController(context));
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The screen and extra objects are ignored here, while the library's JCVideoPlayerStandard
     * shows objects[0] as its title.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        mVideoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startVideo() {
        if (sCurrent != this) {
            releaseAllVideos();
            sCurrent = this;
        }
        mVideoView.start();
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.mVideoView.stopPlayback();
            sCurrent = null;
        }
    }
}
