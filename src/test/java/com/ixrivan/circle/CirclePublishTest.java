/*
 * Drives the circle publish screen as a signed-in teacher, covering the class range, label
 * picking, adding and deleting own labels, and posting text, a video or pictures, then checks what
 * the test server stored among the circle posts. Each test gets a fresh PublishActivity from
 * openPublish. open and returnFrom pair up to walk a screen started for result: open launches the
 * queued request without taking it, and returnFrom takes that request and delivers the child's
 * result code and intent back. The post just sent is read at index 0 of CircleTest's posts.
 */
package com.ixrivan.circle;

import static com.ixrivan.circle.CircleTest.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ixrivan.AppTestCase;
import com.ixrivan.R;
import com.ixrivan.activity.circle.ChooseRangeActivity;
import com.ixrivan.activity.circle.EditLabelActivity;
import com.ixrivan.activity.circle.PublishActivity;
import com.ixrivan.activity.circle.SelectLabelActivity;
import com.ixrivan.common.StaticDataUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SchoolServer;

/** Publishing: range, labels, own labels, and the rules a publish rests on. */
public class CirclePublishTest extends AppTestCase {
    /**
     * The publish screen of the current test, replaced before each one.
     */
    private PublishActivity publish;

    @Before
    public void openPublish() throws Exception {
        // The same account CircleTest signs in as its teacher.
        signIn("13800000001");
        publish = launch(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
    }

    /** Taps the publish screen's view and opens the screen it starts for result. */
    private <T extends Activity> T open(int id, Class<T> type) {
        tap(publish.findViewById(id));
        // peek leaves the request queued, so returnFrom can later answer that same intent.
        return launch(type, shadowOf(publish).peekNextStartedActivityForResult().intent);
    }

    /** Hands the finished screen's result back to the publish screen. */
    private void returnFrom(Activity screen) {
        // Takes the request queued by open's tap, so each open needs its returnFrom before another
        // open, or the older request would be the one answered.
        Intent request = shadowOf(publish).getNextStartedActivityForResult().intent;
        // receiveResult routes the child's result back through the publish screen's
        // onActivityResult under the original request code.
        shadowOf(publish).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void publishText(String content) {
        ((EditText) publish.findViewById(R.id.id_content_tv)).setText(content);
        tap(publish.findViewById(R.id.publish_btn));
        // The tap may start uploads and the post request, so the caller checks the server or the
        // toast only after await.
        await();
    }

    @Test
    public void chooseRangeReturnsTheCheckedClasses() {
        ChooseRangeActivity range = open(R.id.to_choose_range, ChooseRangeActivity.class);
        ViewGroup classes = range.findViewById(R.id.class_lv);
        assertEquals("一年级二班", text(classes.getChildAt(1)));
        // The range screen opens with both classes ticked.
        assertTrue(((CheckBox) classes.getChildAt(0)).isChecked() && ((CheckBox) classes.getChildAt(1)).isChecked());

        // Unticking the second class leaves only class id 1, so the list returned is ["1"] and the
        // scope reads one of two.
        tap(classes.getChildAt(1));
        tap(range.findViewById(R.id.left_botton));
        // The left button returns the app's BACKPUBLISH code rather than RESULT_OK, and the label
        // on the publish screen shows that code is acted on.
        assertEquals(StaticDataUtils.BACKPUBLISH, shadowOf(range).getResultCode());
        assertEquals(Collections.singletonList("1"), shadowOf(range).getResultIntent().getStringArrayListExtra("classIdList"));
        returnFrom(range);
        assertEquals("部分班级(1/2)", text(publish.findViewById(R.id.select_class_name)));

        publishText("班会通知");
        JsonObject post = posts().get(0).getAsJsonObject();
        // class_ids is compared as raw JSON, so it must be an array of strings, not numbers.
        assertEquals("[\"1\"]", post.get("class_ids").toString());
        assertEquals("部分班级(1/2)", post.get("scope_txt").getAsString());
    }

    @Test
    public void selectLabelAddsOneAndKeepsTheChoiceWhenLeftUntouched() {
        SelectLabelActivity select = open(R.id.to_choose_label, SelectLabelActivity.class);
        ViewGroup hot = select.findViewById(R.id.hot_flow_layout);
        ViewGroup mine = select.findViewById(R.id.my_flow_layout);
        assertEquals("读书节", text(hot.getChildAt(1)));
        // Among own labels the add tile sits after any existing ones, here at index 1.
        assertEquals("+ 自定义标签", text(mine.getChildAt(1)));

        // Tapping the add tile reveals the input bar at the bottom rather than opening another
        // screen.
        tap(mine.getChildAt(1));
        assertEquals(View.VISIBLE, select.findViewById(R.id.label_bottom).getVisibility());
        ((EditText) select.findViewById(R.id.label_et)).setText("春游");
        tap(select.findViewById(R.id.add_btn));
        await();
        // The new label is placed before the add tile, so index 1 now holds 春游 and the next tap
        // selects it instead of opening the input.
        assertEquals("春游", text(mine.getChildAt(1)));
        tap(mine.getChildAt(1));
        tap(select.findViewById(R.id.confrim_tv));
        returnFrom(select);
        assertEquals("春游", text(publish.findViewById(R.id.select_label_name)));

        SelectLabelActivity again = open(R.id.to_choose_label, SelectLabelActivity.class);
        // Leaving by the left button without touching any label must keep the earlier choice, not
        // clear it.
        tap(again.findViewById(R.id.left_botton));
        returnFrom(again);
        assertEquals("春游", text(publish.findViewById(R.id.select_label_name)));

        publishText("春游去植物园");
        // The id the server gave 春游 on adding must be the label_id stored on the post, tying the
        // add call to the publish call.
        JsonObject label = SchoolServer.find(server.db.getAsJsonObject("circle").getAsJsonArray("labels"), "name", "春游");
        assertEquals(label.get("id"), posts().get(0).getAsJsonObject().get("label_id"));
    }

    @Test
    public void editLabelsDeletesTheMarkedOnes() {
        SelectLabelActivity select = open(R.id.to_choose_label, SelectLabelActivity.class);
        tap(select.findViewById(R.id.edit_btn));
        // The edit screen is started from the select screen, so follow takes it from there rather
        // than from publish.
        EditLabelActivity edit = follow(select, EditLabelActivity.class);
        ViewGroup mine = edit.findViewById(R.id.my_flow_layout);

        // Confirming before marking any label only toasts and leaves the screen open.
        tap(edit.findViewById(R.id.confrim_tv));
        assertEquals("当前没有需要删除的标签", ShadowToast.getTextOfLatestToast());
        assertEquals("班级日常 ×", text(mine.getChildAt(0)));
        // Tapping an own label in edit mode removes it from the layout at once; this was the
        // account's only own label, so the count falls to 0.
        tap(mine.getChildAt(0));
        assertEquals(0, mine.getChildCount());
        tap(edit.findViewById(R.id.confrim_tv));
        await();
        assertTrue(edit.isFinishing());
        // Once the delete request completes the screen finishes and the server no longer has the
        // label with id 3.
        assertEquals(null, SchoolServer.find(server.db.getAsJsonObject("circle").getAsJsonArray("labels"), "id", "3"));
    }

    @Test
    public void emptyTextOrNoRangeShowsItsToastAndSendsNothing() {
        // With no text typed, the empty-content check stops the publish before anything is sent.
        tap(publish.findViewById(R.id.publish_btn));
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        ChooseRangeActivity range = open(R.id.to_choose_range, ChooseRangeActivity.class);
        ViewGroup classes = range.findViewById(R.id.class_lv);
        tap(classes.getChildAt(0));
        // Unticking both classes leaves an empty range.
        tap(classes.getChildAt(1));
        // The screen is left by the back key this time, and whatever result it leaves is handed
        // back as in the other tests.
        range.onBackPressed();
        returnFrom(range);
        publishText("没有范围");
        // Text is present now, so the check that fails is the empty range.
        assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
        // Three is the count of posts already in the circle data, so neither attempt added one.
        assertEquals(3, posts().size());
    }

    @Test
    public void deletingThePickedVideoPublishesTextOnly() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Writing the file first gives the picked uri a file to point at.
        Files.write(video.toPath(), new byte[]{1});
        GridView grid = publish.findViewById(R.id.select_pic_grid_view);
        // Cell 0 of the empty grid is the add cell, and tapping it opens the choice dialog.
        tap(grid.getAdapter().getView(0, null, grid));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_video));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picker was started for result, so its intent is taken and answered with the file's
        // uri as data.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.video_rl).getVisibility());

        tap(publish.findViewById(R.id.video_delete_btn));
        // Deleting the video brings the grid back.
        assertEquals(View.VISIBLE, grid.getVisibility());
        publishText("只有文字");
        assertTrue(publish.isFinishing());
        // The post carries an empty res array, so the removed clip was not uploaded.
        assertEquals(0, posts().get(0).getAsJsonObject().getAsJsonArray("res").size());
    }

    @Test
    public void aPictureThatFailsToUploadCanBeDroppedAndThePostRetried() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2});
        // gone.jpg is never written, so the second picked uri points at no file.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg");
        GridView grid = publish.findViewById(R.id.select_pic_grid_view);
        tap(grid.getAdapter().getView(0, null, grid));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        // A ClipData with two items answers the picker as a multiple selection.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(picture));
        picked.addItem(new ClipData.Item(Uri.fromFile(gone)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);

        publishText("班级合影");
        // The missing file makes the upload fail: the failure toast shows, the progress cover is
        // hidden again and nothing is posted.
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, publish.findViewById(R.id.progress_bg).getVisibility());
        // Both pictures stay in the grid beside the add cell, three cells in all.
        assertEquals(3, grid.getAdapter().getCount());

        // Cell 1 holds the missing picture; dropping it leaves only class.jpg, so the retry
        // succeeds with one resource.
        tap(grid.getAdapter().getView(1, null, grid).findViewById(R.id.delete_pic_btn));
        publishText("班级合影");
        assertTrue(publish.isFinishing());
        assertEquals(1, posts().get(0).getAsJsonObject().getAsJsonArray("res").size());
    }

    @Test
    public void recordingNeedsAFileAndItsResultOutlivesARecreation() {
        // A controller of its own is built here instead of using the shared screen, because this
        // test needs recreate.
        ActivityController<PublishActivity> screen = Robolectric.buildActivity(PublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)).setup();
        await();
        GridView grid = screen.get().findViewById(R.id.select_pic_grid_view);
        // With the storage state unknown the screen cannot create a file for the camera, so it
        // toasts and starts nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        tap(grid.getAdapter().getView(0, null, grid));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.take_video));
        assertEquals("无法创建视频文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the public Movies folder lies in external storage, which the provider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        tap(grid.getAdapter().getView(0, null, grid));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.take_video));
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // With storage mounted, the video capture intent is started for result.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // Recreating replaces the instance; the result then reaches the new one under the
        // TAKEVIDEO code, so the output file must outlive the recreation for the video area to
        // show.
        screen.recreate();
        await();
        shadowOf(screen.get()).callOnActivityResult(StaticDataUtils.TAKEVIDEO, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.video_rl).getVisibility());
    }
}
