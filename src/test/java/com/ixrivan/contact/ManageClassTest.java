/*
 * Checks, as the signed-in teacher, that the class management list shows each class with its
 * teacher and student counts, and that a class opens its detail with the teacher and student grids
 * filled in.
 */
package com.ixrivan.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ixrivan.AppTestCase;
import com.ixrivan.R;
import com.ixrivan.activity.manageclass.ManageClassDetailActivity;
import com.ixrivan.activity.manageclass.ManageClassListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ManageClassTest extends AppTestCase {

    @Test
    public void classesWithCountsOpenTheirDetail() throws Exception {
        signIn("13800000001");
        ManageClassListActivity list = launch(ManageClassListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManageClassListActivity.class));
        // Idling the main looper lets the list lay out its rows after the load.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView classes = list.findViewById(R.id.recycler_view);
        // getChildCount counts laid-out rows, here both classes.
        assertEquals(2, classes.getChildCount());
        View first = classes.getChildAt(0);
        assertEquals("一年级一班", text(first, R.id.class_name));
        assertEquals("老师 2人", text(first, R.id.tea_num));
        assertEquals("学生 3人", text(first, R.id.stu_num));

        first.performClick();
        ManageClassDetailActivity detail = follow(list, ManageClassDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View root = detail.getWindow().getDecorView();
        assertEquals("一年级一班", text(root, R.id.center_text));
        // The detail words its counts differently from the list, as 任课老师(2) and 班级学生(3).
        assertEquals("任课老师(2)", text(root, R.id.tea_num));
        assertEquals("班级学生(3)", text(root, R.id.stu_num));
        GridView teachers = detail.findViewById(R.id.tea_grid_view);
        assertEquals("张老师", text(teachers.getChildAt(1), R.id.user_name));
        View student = ((GridView) detail.findViewById(R.id.stu_grid_view)).getChildAt(0);
        assertEquals("王小明", text(student, R.id.user_name));
        // A student cell's subtitle counts that student's parents.
        assertEquals("共2位家长", text(student, R.id.des_tv));
    }
}
