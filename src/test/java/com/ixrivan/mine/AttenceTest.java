/*
 * Checks the two attendance screens, each opened with no extras after the parent sign-in: the
 * index title comes from the cached user name, and the rank list is ordered by arrival time.
 */
package com.ixrivan.mine;

import static org.junit.Assert.assertEquals;

import com.ixrivan.R;
import com.ixrivan.activity.attence.AttenceIndexActivity;
import com.ixrivan.activity.attence.RankActivity;

import org.junit.Test;

public class AttenceTest extends MineTestCase {

    @Test
    public void attendanceIsTitledWithTheCachedUserName() {
        AttenceIndexActivity index = open(AttenceIndexActivity.class);

        assertEquals("王老师同学考勤", text(index, R.id.center_text));
    }

    @Test
    public void rankShowsOneRowPerPlaceEarliestFirst() {
        RankActivity rank = open(RankActivity.class);

        // Each row joins rank, name and time with spaces; times rise from 07:32 to 08:01.
        String[] rows = {"1 王小明 07:32", "2 李小华 07:45", "3 赵天天 08:01"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], text(row(rank, R.id.recycler_view, i), R.id.rank_num, R.id.user_name, R.id.add_time));
        }
    }
}
