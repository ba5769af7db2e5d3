package com.ixrivan.mine;


import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrivan.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Taps, texts and the stand-in pickers, as the user meets them on the mine screens. */
abstract class MineTestCase extends AppTestCase {

    @Before
    public void signInParent() throws Exception {
        signIn("13800000001");
    }

    /** Starts the screen the way its caller does (no extras). */
    static <T extends Activity> T open(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The views' texts, joined by spaces. */
    static String text(View root, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
        }
        return texts.toString();
    }

    static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /** The list's laid-out row at a data position. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The latest dialog's view of the given type. */
    static <T extends View> T inDialog(Class<T> type) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    /** Presses the latest stand-in picker's "确定". */
    static void confirm() {
        tap(inDialog(Button.class));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && (type != Button.class || "确定".equals(((Button) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
