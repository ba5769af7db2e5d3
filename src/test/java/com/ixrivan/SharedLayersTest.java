/*
 * Exercises helpers and screens that several parts of the app share: the permission helper's two
 * callbacks, the version check against the test server and against a dead port, the web view
 * screen, the video player launch, and the image viewer's starting page. Each test builds or
 * launches its screen through Robolectric and the base case's helpers, then asserts on views,
 * shadow records or the callbacks it collected.
 */
package com.ixrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrivan.activity.ImageLookActivity;
import com.ixrivan.activity.VideoActivity;
import com.ixrivan.activity.WelcomeActivity;
import com.ixrivan.activity.home.WebViewActivity;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.VersionModel;
import com.ixrivan.presenter.CommonPresenter;
import com.ixrivan.presenter.ILoadPVListener;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SharedLayersTest extends AppTestCase {

    @Test
    public void permissionCallbacksFollowTheGrant() {
        // The activity is only built, never taken through its lifecycle; the helper gets it as the
        // activity to check against and to request from.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).get();
        List<String> ran = new ArrayList<>();
        // With CAMERA granted up front, the first call should run its granted callback at once,
        // with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WelcomeActivity.runOnPermissionGranted(activity, () -> ran.add("granted"), () -> ran.add("denied"), Manifest.permission.CAMERA);

        // RECORD_AUDIO is not granted, so this call issues a request, which the test then answers
        // itself as denied, passing back the request code the shadow recorded.
        WelcomeActivity.runOnPermissionGranted(activity, () -> ran.add("granted"), () -> ran.add("denied"), Manifest.permission.RECORD_AUDIO);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        // The order shows that the granted callback ran during the first call and the denied
        // callback came only from the answered request.
        assertEquals(Arrays.asList("granted", "denied"), ran);
    }

    @Test
    public void versionCheckDeliversTheServersVersionOrAnError() throws Exception {
        List<Object> results = new ArrayList<>();
        // Every answer the presenter delivers, success or error, is appended here; a method
        // reference works because the listener has a single method to call.
        ILoadPVListener listener = results::add;
        new CommonPresenter(listener).checkVersion();
        await();
        // Binding port 0 takes a free port, and closing the socket when the try ends leaves an
        // address that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            Contacts.IP = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // This check is sent to the dead port, so it ends in a refused connection.
        new CommonPresenter(listener).checkVersion();
        await();

        // The await after each call keeps the answers in order: index 0 is the server's reply
        // carrying version 1.0.1, and index 1 is the error model from the failed connection.
        assertEquals("1.0.1", ((VersionModel) results.get(0)).getData().getVersion());
        assertTrue(results.get(1) instanceof HttpErrorModel);
    }

    @Test
    public void webViewShowsItsTitleAndLoadsItsUrl() {
        // The title extra feeds the header text and the url extra the web view's first load, here
        // the test server's help page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "帮助").putExtra("url", server.url() + "h5/help");
        WebViewActivity activity = launch(WebViewActivity.class, intent);

        assertEquals("帮助", ((TextView) activity.findViewById(R.id.center_text)).getText().toString());
        // getLastLoadedUrl reads what the shadow recorded; no page content is checked.
        assertEquals(server.url() + "h5/help", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void playVideoOpensThePlayerOnItsUrl() {
        Activity from = Robolectric.buildActivity(WelcomeActivity.class).get();
        Utils.playVideo(from, server.url() + "lbws/a.mp4");
        // follow takes the activity that playVideo started from 'from' and brings it up as the
        // player screen.
        VideoActivity video = follow(from, VideoActivity.class);

        assertEquals(server.url() + "lbws/a.mp4", ((JCVideoPlayerStandard) video.findViewById(R.id.play)).url);
    }

    @Test
    public void imageLookOpensAtTheGivenIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageLookActivity.class)
                .putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra("position", 1);
        ImageLookActivity activity = launch(ImageLookActivity.class, intent);

        // Position 1 is zero-based, so the pager sits on b.jpg while the counter shows it
        // one-based over the three paths, 2/3.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.index_text)).getText().toString());
    }
}
