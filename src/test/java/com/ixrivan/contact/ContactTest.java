/*
 * Checks the address book list grouped by initial letter, the contact detail it opens for a
 * teacher or the director, the dial intent from the detail, and the toast shown when nobody is
 * signed in. person reaches one contact through the nested per-group list after idling the main
 * looper, and openList signs in as the teacher before launching.
 */
package com.ixrivan.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivan.AppTestCase;
import com.ixrivan.R;
import com.ixrivan.activity.addressbook.AddressBookDetailActivity;
import com.ixrivan.activity.addressbook.AddressBookListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ContactTest extends AppTestCase {

    /**
     * Groups are children of the outer list, and each group row holds its own list of people;
     * getChildAt counts only laid-out views, so this finds rows only while they are on screen.
     */
    private static View person(Activity list, int group, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        View groupRow = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(group);
        return ((RecyclerView) groupRow.findViewById(R.id.recycler_view)).getChildAt(row);
    }

    private AddressBookListActivity openList() throws Exception {
        signIn("13800000001");
        return launch(AddressBookListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressBookListActivity.class));
    }

    @Test
    public void groupedListOpensTeacherDetailAndDials() throws Exception {
        AddressBookListActivity list = openList();
        RecyclerView groups = list.findViewById(R.id.recycler_view);
        // Three letter groups, the third headed Z.
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("Z", text(groups.getChildAt(2), R.id.fir_str));
        View wang = person(list, 1, 0);
        assertEquals("王老师", text(wang, R.id.user_name));
        assertEquals("老师", text(wang, R.id.des_tv));

        wang.performClick();
        Intent next = shadowOf(list).peekNextStartedActivity();
        // The started intent carries the contact's id as a string and its type as teacher, both
        // read by the detail screen.
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("teacher", next.getStringExtra("type"));
        AddressBookDetailActivity detail = follow(list, AddressBookDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("王老师", text(root, R.id.user_name));
        // A teacher's classes are joined by a comma and the class row is shown.
        assertEquals("一年级一班,一年级二班", text(root, R.id.class_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.class_info).getVisibility());

        detail.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The call button only opens the dialer on a tel: uri of the number; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void directorAndTeacherWithoutClassesHideTheClassRow() throws Exception {
        AddressBookListActivity list = openList();
        View director = person(list, 0, 0);
        // Group 0, row 0 is the director, titled 校长.
        assertEquals("校长", text(director, R.id.des_tv));
        director.performClick();
        AddressBookDetailActivity manager = follow(list, AddressBookDetailActivity.class);
        assertEquals("李校长", text(manager.getWindow().getDecorView(), R.id.user_name));
        assertEquals("13800000002", text(manager.getWindow().getDecorView(), R.id.mobile));
        // The director's detail shows the mobile number but hides the class row.
        assertEquals(View.GONE, manager.findViewById(R.id.class_info).getVisibility());

        // Group 2, row 1 is a teacher with no classes, whose class row is hidden as well.
        person(list, 2, 1).performClick();
        AddressBookDetailActivity teacher = follow(list, AddressBookDetailActivity.class);
        assertEquals("赵老师", text(teacher.getWindow().getDecorView(), R.id.user_name));
        assertEquals(View.GONE, teacher.findViewById(R.id.class_info).getVisibility());
    }

    @Test
    public void expiredSignInIsToasted() {
        // Without signIn, the list request gets the expired sign-in answer and the screen toasts
        // it.
        launch(AddressBookListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressBookListActivity.class));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
