/*
 * Shows the signed-in user's name, school and round head picture from CacheUtils each time the tab
 * resumes, and routes taps on the head picture and five menu rows. The head-picture tap opens a
 * single-image Matisse picker started from the host activity. The picked image is therefore
 * delivered to the activity's result handler and not to this fragment.
 */
package com.ixrivan.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixrivan.R;
import com.ixrivan.activity.attence.AttenceIndexActivity;
import com.ixrivan.activity.manageclass.ManageClassListActivity;
import com.ixrivan.activity.mine.HelpListActivity;
import com.ixrivan.activity.mine.MyKidsActivity;
import com.ixrivan.activity.mine.SettingActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.GlideLoadEngine;
import com.ixrivan.common.StaticDataUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Mine tab: the cached profile and the entries to the user's screens. The picked head picture is
 * uploaded by HomeActivity, which then calls onResume() to show it.
 */
public class MineFragment extends Fragment {
    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.school_name)
    TextView mSchoolName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // HomeActivity also calls this method directly. The guard returns without touching the
        // views or Glide while the views are unbound or there is no host activity.
        if (mUserImg == null || getActivity() == null) {
            return;
        }
        CacheUtils cache = CacheUtils.getInstance();
        // LoginActivity writes these cache keys at sign-in.
        mUserName.setText(cache.loadCache(StaticDataUtils.userName));
        mSchoolName.setText(cache.loadCache(StaticDataUtils.schoolName));
        // CircleCrop draws the picture as a circle in the avatar view.
        Glide.with(getActivity()).load(cache.loadCache(StaticDataUtils.userHeadPic))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mUserImg);
    }

    @OnClick({R.id.user_img, R.id.my_kids_lv, R.id.manage_class_lv, R.id.attence_lv, R.id.help_lv, R.id.setting_lv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.user_img:
                // From the activity: HomeActivity.onActivityResult uploads the picked picture.
                Matisse.from(getActivity())
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .maxSelectable(1)
                        .imageEngine(new GlideLoadEngine())
                        .forResult(StaticDataUtils.REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
                break;
            case R.id.my_kids_lv:
                // Each remaining row opens its own screen with no extras.
                startActivity(new Intent(getActivity(), MyKidsActivity.class));
                break;
            case R.id.manage_class_lv:
                startActivity(new Intent(getActivity(), ManageClassListActivity.class));
                break;
            case R.id.attence_lv:
                startActivity(new Intent(getActivity(), AttenceIndexActivity.class));
                break;
            case R.id.help_lv:
                startActivity(new Intent(getActivity(), HelpListActivity.class));
                break;
            case R.id.setting_lv:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }
}
