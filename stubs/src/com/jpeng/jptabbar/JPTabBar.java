// Stand-in for JPTabBar: a row of tabs (icon, title, count badge) built in setContainer from the
// hosting activity's static fields marked @Titles, @SeleIcons and @NorIcons. Tapping a tab shows
// that page of the ViewPager; the page shown decides which tab has its selected icon.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mBadges = new ArrayList<>();
    private int[] mSelectedIcons;
    private int[] mNormalIcons;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainer(final ViewPager pager) {
        String[] titles = null;
        try {
            for (Field field : hostActivity().getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.isAnnotationPresent(Titles.class)) {
                    titles = (String[]) field.get(null);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    mSelectedIcons = (int[]) field.get(null);
                } else if (field.isAnnotationPresent(NorIcons.class)) {
                    mNormalIcons = (int[]) field.get(null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            column.addView(icon, new LayoutParams(Math.round(24 * density), Math.round(24 * density)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            column.addView(title);

            GradientDrawable badgeShape = new GradientDrawable();
            badgeShape.setColor(Color.RED);
            badgeShape.setCornerRadius(8 * density);
            TextView badge = new TextView(getContext());
            badge.setBackground(badgeShape);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = Math.round(20 * density);

            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(column, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tab.addView(badge, badgeParams);
            final int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index, false));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mIcons.add(icon);
            mBadges.add(badge);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    /**
     * The badge here is a plain label that only shows or hides. In the library the badge can also
     * be dragged away to dismiss it.
     */
    public void setBadgeCount(int index, int count) {
        TextView badge = mBadges.get(index);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Only the icons and the tabs' selected state change here. The library also switches the title
     * colour between its normal and selected tab colours.
     */
    private void select(int position) {
        for (int i = 0; i < mIcons.size(); i++) {
            mIcons.get(i).setImageResource(i == position ? mSelectedIcons[i] : mNormalIcons[i]);
            getChildAt(i).setSelected(i == position);
        }
    }

    private Activity hostActivity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
