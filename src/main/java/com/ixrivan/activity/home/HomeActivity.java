/*
 * Hosts the four main tabs (campus, class circle, messages, mine) in a ViewPager driven by a
 * JPTabBar. onCreate binds the views, builds the fragments, starts a version check and registers
 * the cached user alias with the push tag helper. Presenter results come back through
 * onLoadComplete. Error results show a toast, version results can open the update dialog, and
 * success results save the new head picture URL. A photo picked from the album returns to
 * onActivityResult and is uploaded under a generated key kept in objectKey. The upload callback
 * then asks the presenter to set that key's URL as the head picture.
 */
package com.ixrivan.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.ixrivan.R;
import com.ixrivan.activity.jpush.TagAliasOperatorHelper;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.DownloadUtils;
import com.ixrivan.common.LebaoweixiaoApplication;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.UpdataImgUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.VersionModel;
import com.ixrivan.presenter.CommonPresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MinePresenter;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements ILoadPVListener, UpdataImgUtils.UpdataImgCallBack {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabbar)
    JPTabBar mTabbar;

    /**
     * The tab bar reads these annotated arrays. Their order must match mFragments, so index 1 is
     * always the circle tab.
     */
    @Titles
    private static final String[] mTitles = {"校园", "班级圈", "消息", "我的"};
    @SeleIcons
    private static final int[] mSelectIcons = {
            R.mipmap.lbwx_home_on, R.mipmap.lbwx_circle_on,
            R.mipmap.lbwx_message_on, R.mipmap.lbwx_mine_on};
    @NorIcons
    private static final int[] mNormalIcon = {
            R.mipmap.lbwx_home_un, R.mipmap.lbwx_circle_un,
            R.mipmap.lbwx_message_un, R.mipmap.lbwx_mine_un};
    /**
     * Sets the size of mFragments and the pager's page count, so it must equal the number of
     * entries in each tab array.
     */
    private static final int ITEMPAGER = 4;
    private Context mContext = HomeActivity.this;
    private Fragment[] mFragments = new Fragment[ITEMPAGER];
    private HomeFragment mHomeFragment;
    private CircleFragment mCircleFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;
    private CommonPresenter mPresenter;
    private NormalDialog dialog;
    private MinePresenter minePresenter;
    /**
     * Holds the single key of the latest upload. onUpdataImgResult and onLoadComplete both read
     * index 0, so they rely on onActivityResult having filled it.
     */
    List<String> objectKey = new ArrayList<>();
    private UpdataImgUtils mUpdataImgUtils;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initUI();
        mPresenter = new CommonPresenter(this);
        minePresenter = new MinePresenter(this);
        // The answer arrives later in onLoadComplete as a VersionModel or HttpErrorModel.
        mPresenter.checkVersion();
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        // Appending "" turns whatever the cache returns into a string alias.
        tagAliasBean.setAlias(CacheUtils.getInstance().loadCache(StaticDataUtils.userAlias) + "");
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
    }


    private void initUI() {
        // Must run first so mViewPager and mTabbar are set before they are used below.
        ButterKnife.bind(this);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabbar.setContainer(mViewPager);
        mHomeFragment = new HomeFragment();
        mCircleFragment = new CircleFragment();
        mMessageFragment = new MessageFragment();
        mMineFragment = new MineFragment();
        mFragments[0] = mHomeFragment;
        mFragments[1] = mCircleFragment;
        mFragments[2] = mMessageFragment;
        mFragments[3] = mMineFragment;

        // The status bar is set to white, then switched to dark icons so they stay visible on it.
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        /**设置状态栏图标颜色和字体颜色**/
        Utils.setAndroidNativeLightStatusBar(this, true);

        // The upload helper reports back to this activity through onUpdataImgResult.
        mUpdataImgUtils = new UpdataImgUtils(this, mContext);
    }

    @Override
    public void onLoadComplete(Object data) {
        if (data instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) data).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (data instanceof VersionModel) {
            VersionModel versionModel = (VersionModel) data;
            // The dialog is built for every version response. It is shown only when compareVersion
            // returns 1 for the server version against the installed one, the code is "200" and a
            // download URL is present.
            initDialog(versionModel.getData().getContent(), versionModel.getData().getIsUpdate(), versionModel.getData().getAppUrl());
            if (Utils.compareVersion(versionModel.getData().getVersion(), "" + Utils.getVersionName(LebaoweixiaoApplication.applicationContext)) == 1 && versionModel.getCode().equals("200") && !versionModel.getData().getAppUrl().equals("")) {
                dialog.show();
            }
        }else if (data instanceof HttpSuccessModel){
            HttpSuccessModel successModel = (HttpSuccessModel)data;
            Toast.makeText(mContext,successModel.getMsg(),Toast.LENGTH_SHORT).show();
            // Stores the full URL, made of the image base URL plus the uploaded key, so other
            // screens can read the new head picture from cache.
            CacheUtils.getInstance().saveCache(StaticDataUtils.userHeadPic,Contacts.imgUrl()+objectKey.get(0));
            // Refreshes the mine tab the pager shows, which after a recreation is not mMineFragment.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MineFragment) {
                    fragment.onResume();
                }
            }
        }
    }


    private void initDialog(final String content, final int isUpdate, final String url) {
        dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // isUpdate 0 gives a two-button dialog with "later" and "update now". Any other value
        // gives a single "update now" button. Touches outside the dialog never close it.
        if (isUpdate == 0) {
            dialog.content(content)
                    .style(1)
                    .title("更新")
                    .btnText("暂不更新", "立即更新")
            ;
            dialog.titleTextSize(23);
        } else {
            dialog.content(content)
                    .style(1)
                    .btnNum(1)
                    .title("更新")
                    .btnText("立即更新")
            ;
            dialog.titleTextSize(23);
        }

        // This single listener serves the one-button dialog. It passes the URL and an appName.apk
        // file name to a new DownloadUtils, then dismisses.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        new DownloadUtils(mContext, url, Contacts.appName + ".apk");
                        dialog.dismiss();
                    }
                }
        );
        // The pair is for the two-button dialog; the single button keeps its download listener.
        if (isUpdate != 0) {
            return;
        }
        // In the two-button dialog, the left button only dismisses and the right one starts the
        // same download as the single button.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        new DownloadUtils(mContext, url, Contacts.appName + ".apk");

                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the album picker is handled; other request codes and
        // cancelled picks fall through.
        if (requestCode == StaticDataUtils.REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            List<String> selectList = Matisse.obtainPathResult(data);
            long time = System.currentTimeMillis();
            String studentId = CacheUtils.getInstance().loadCache(StaticDataUtils.currentStudentId) + "";
            // objectKey is cleared first, so index 0 always belongs to this pick.
            objectKey.clear();
            // The key is "group/", the yyyy-MM-dd date, the student id, the current milliseconds
            // and "a1.jpg". The milliseconds keep keys from repeating for the same student on the
            // same day.
            objectKey.add("group/" + sdf.format(new Date(time)) + studentId + time + "a1.jpg");
            mUpdataImgUtils.updataImgs("lbws", objectKey, selectList);
        }
    }

    @Override
    public void onUpdataImgResult(String key, boolean isSuccess) {
        if (isSuccess){
            // The presenter's success reply returns to onLoadComplete as an HttpSuccessModel,
            // which caches the URL and refreshes the mine tab.
            minePresenter.changeHeadPic(Contacts.imgUrl()+objectKey.get(0));
        }else {
            Toast.makeText(mContext,"上传失败",Toast.LENGTH_SHORT).show();
        }
    }

    //控制内部Viewpager
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each requested page gets a 1-based "position" argument, so page 0 receives 1 and page 3
         * receives 4.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position + 1);
            mFragments[position].setArguments(bundle);
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return ITEMPAGER;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, and returning true
            // stops the default handling.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
