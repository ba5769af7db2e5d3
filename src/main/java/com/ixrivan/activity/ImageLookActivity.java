/*
 * Shows a full-screen, swipeable gallery of the picture paths in the "imagePaths" extra, opened at
 * the "position" extra, with a "current/total" counter. An inline PagerAdapter builds one
 * Glide-loaded ImageView per page. A page listener keeps the counter in step with the pager. The
 * status bar is painted black with dark icons turned off.
 */
package com.ixrivan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;

import java.util.List;

/** Pages through the pictures GPreviewBuilder hands over, starting at the given index. */
public class ImageLookActivity extends AppCompatActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.index_text)
    TextView mIndexText;

    /**
     * Read once in onCreate and shared by the adapter and the counter. The intent must carry this
     * extra, because getCount calls size() on it.
     */
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_look);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#000000"), 0);
        Utils.setAndroidNativeLightStatusBar(this, false);
        images = getIntent().getStringArrayListExtra("imagePaths");
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // the whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageLookActivity.this);
                Glide.with(ImageLookActivity.this).load(images.get(position)).into(imageView);
                // A tap anywhere on a picture closes the gallery.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with the addView in instantiateItem, so pages the pager drops leave the
                // container.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 2 of 5 images shows "3/5".
                mIndexText.setText((position + 1) + "/" + images.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        mViewPager.setCurrentItem(position);
        // Set here as well because a start index of 0 leaves the current item unchanged, so no
        // onPageSelected arrives to fill the counter.
        mIndexText.setText((position + 1) + "/" + images.size());
    }
}
