/*
 * Checks card binding, reached through the edit screen of child "1". The seeded data holds one
 * card. A good submit adds a second card, which is listed first, and finishes the screen. Submits
 * without a holder or a number leave the server's card list unchanged.
 */
package com.ixrivan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ixrivan.R;
import com.ixrivan.activity.attence.CardBindActivity;
import com.ixrivan.activity.mine.EditKidInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CardBindTest extends MineTestCase {

    /**
     * Goes through EditKidInfoActivity with id "1" and taps its card entry, so the bind screen
     * receives whatever extras the edit screen passes.
     */
    private static CardBindActivity openCardBind() {
        EditKidInfoActivity edit = launch(EditKidInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditKidInfoActivity.class).putExtra("id", "1"));
        tap(edit, R.id.card_bind);
        return follow(edit, CardBindActivity.class);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen are still counted.
     */
    private static int cardRows(CardBindActivity bind) {
        return ((RecyclerView) bind.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void bindsTheTypedCardToThePickedHolderOnce() {
        CardBindActivity bind = openCardBind();
        assertEquals("王小明 阳光小学", text(bind, R.id.user_name, R.id.school_name));
        assertEquals(1, cardRows(bind));
        assertEquals("张丽", text(row(bind, R.id.recycler_view, 0), R.id.user_name));
        assertTrue(text(bind, R.id.notice_tv).startsWith("提示：1.卡号"));

        tap(bind, R.id.select_card_person);
        // Value 0 picks the first holder, shown afterwards as the parent name.
        inDialog(NumberPicker.class).setValue(0);
        confirm();
        ((EditText) bind.findViewById(R.id.card_no)).setText(" 20190002 ");
        tap(bind, R.id.submit_btn);
        await();

        assertEquals("王老师", text(bind, R.id.parent_name));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        CardBindActivity again = openCardBind();
        // One seeded card plus the new one gives 2, and the new card is at position 0.
        assertEquals(2, cardRows(again));
        assertEquals("卡号：20190002 王老师", text(row(again, R.id.recycler_view, 0), R.id.card_no, R.id.user_name));
    }

    @Test
    public void submitWithoutHolderOrNumberShowsTheServersMessage() {
        CardBindActivity bind = openCardBind();
        ((EditText) bind.findViewById(R.id.card_no)).setText("20190003");
        tap(bind, R.id.submit_btn);
        await();
        assertEquals("请选择持卡人", ShadowToast.getTextOfLatestToast());

        tap(bind, R.id.select_card_person);
        confirm();
        ((EditText) bind.findViewById(R.id.card_no)).setText("");
        tap(bind, R.id.submit_btn);
        await();
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        // Neither failed submit added a card on the server.
        assertEquals(1, server.db.getAsJsonObject("mine").getAsJsonArray("cards").size());
    }
}
