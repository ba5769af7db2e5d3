/*
 * Covers the children list and the child edit screen. The list activity is built in @Before, which
 * JUnit 4 runs after MineTestCase's sign-in. Its controller is kept so a test can pause and resume
 * it and make the list reload after an edit. The edit test uploads a picked file, changes sex,
 * birthday and relation through pickers, and checks the saved server record and the refreshed
 * adapter data.
 */
package com.ixrivan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.ixrivan.R;
import com.ixrivan.activity.mine.EditKidInfoActivity;
import com.ixrivan.activity.mine.MyKidsActivity;
import com.ixrivan.activity.mine.MyKidsAdapter;
import com.ixrivan.presenter.BasePresenter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyKidsTest extends MineTestCase {
    private ActivityController<MyKidsActivity> kids;

    @Before
    public void openMyKids() {
        kids = Robolectric.buildActivity(MyKidsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyKidsActivity.class)).setup();
        await();
    }

    @Test
    public void myKidsListsTheChildrenAndEditOpensTheChild() {
        // row() measures and lays out the list before looking up a position.
        assertEquals("王小明", text(row(kids.get(), R.id.my_kids_list, 0), R.id.kid_name));
        assertEquals("一年级二班", text(row(kids.get(), R.id.my_kids_list, 1), R.id.class_name));

        tap(row(kids.get(), R.id.my_kids_list, 1).findViewById(R.id.edit_btn));

        Intent next = shadowOf(kids.get()).getNextStartedActivity();
        assertEquals(EditKidInfoActivity.class.getName(), next.getComponent().getClassName());
        // The edit button on row 1 passes id "2", the second child's id.
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void editAChildSavesPhotoSexBirthdayAndRelation() throws Exception {
        tap(row(kids.get(), R.id.my_kids_list, 0).findViewById(R.id.edit_btn));
        EditKidInfoActivity edit = follow(kids.get(), EditKidInfoActivity.class);
        assertEquals("王小明 一年级一班 男 2017-03-08 爸爸 1张 阳光小学", text(edit, R.id.kid_name, R.id.class_name, R.id.sex,
                R.id.birthday, R.id.relate, R.id.card_num, R.id.school_name));

        tap(edit, R.id.user_img_lv);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = new File(edit.getCacheDir(), "kid.jpg");
        // The file holds the bytes "jpeg" and is not a real image; the later download must return
        // exactly these bytes.
        Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await();
        tap(edit, R.id.select_sex);
        // Picker value 1 is saved as sex 0 on the server (see the assertion below).
        inDialog(NumberPicker.class).setValue(1);
        confirm();
        tap(edit, R.id.birthday_lv);
        // DatePicker months start at 0, so (2017, 3, 9) is April 9 and is saved as "2017-04-09".
        inDialog(DatePicker.class).updateDate(2017, 3, 9);
        confirm();
        tap(edit, R.id.relate_lr);
        inDialog(NumberPicker.class).setValue(1);
        confirm();
        tap(edit, R.id.save_btn);
        await();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject kid = server.db.getAsJsonObject("mine").getAsJsonArray("kids").get(0).getAsJsonObject();
        // sex is read without getAsString, so it must be stored as the number 0; a string would
        // print in quotes.
        assertEquals("0 2017-04-09 妈妈", kid.get("sex") + " " + kid.get("birthday").getAsString() + " " + kid.get("kindred").getAsString());
        String headPic = kid.get("head_pic").getAsString();
        assertTrue(headPic, headPic.startsWith(server.url() + "lbws/group/"));
        assertEquals("jpeg", BasePresenter.client.newCall(new Request.Builder().url(headPic).build()).execute().body().string());
        // Pause and resume reload the list, so the adapter now holds the uploaded picture URL.
        kids.pause().resume();
        await();
        assertEquals(headPic, ((MyKidsAdapter) ((RecyclerView) kids.get().findViewById(R.id.my_kids_list)).getAdapter()).getData().get(0).getHead_pic());
    }
}
