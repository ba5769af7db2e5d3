/*
 * Settings screen that shows the app version and cache size, and handles back, about, logout,
 * cache clearing, password change and update checks through a single click(View) method. The
 * update check goes through CommonPresenter, and its result arrives in onLoadComplete. That method
 * reports an error message or "latest version", or builds an update dialog with initDialog and
 * shows it when the server's version is newer.
 */
package com.ixrivan.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.DataCleanManager;
import com.ixrivan.common.DownloadUtils;
import com.ixrivan.common.LebaoweixiaoApplication;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.VersionModel;
import com.ixrivan.presenter.CommonPresenter;
import com.ixrivan.presenter.ILoadPVListener;

public class SettingActivity extends AppCompatActivity implements ILoadPVListener{

    TextView mCenterText;
    TextView mVersion;
    TextView mCacheTv;
    private Context mContext = this;
    /**
     * Rebuilt by each initDialog call, so the button listeners set there always close the dialog
     * from the most recent check.
     */
    private NormalDialog dialog;
    private CommonPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initUI();
        // Created in onCreate so that it exists before a now_version_lv click calls checkVersion.
        mPresenter = new CommonPresenter(this);
    }

    private void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("设置");
        mVersion.setText(Utils.getVersionName(mContext));
        // Sizing the cache can throw; on failure the label keeps its layout text and the stack
        // trace is only printed.
        try {
            mCacheTv.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.about_us_lv:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            // Blanks the stored token, account and password before handing off to the
            // application's outLogin.
            case R.id.out_login_btn:
                CacheUtils.getInstance().saveCache(StaticDataUtils.accessToken, "");
                CacheUtils.getInstance().saveCache(StaticDataUtils.account, "");
                CacheUtils.getInstance().saveCache(StaticDataUtils.password, "");
                LebaoweixiaoApplication.getInstance().outLogin();
                break;
            case R.id.clean_data_lv:
                // The size is read again after clearing so that the label shows what remains.
                DataCleanManager.clearAllCache(mContext);
                try {
                    mCacheTv.setText(DataCleanManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(mContext,"清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.change_pwd_lv:
                startActivity(new Intent(mContext, ChangePwdActivity.class));
                break;
            case R.id.now_version_lv:
                mPresenter.checkVersion();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object result) {
        // An HttpErrorModel shows its message, a VersionModel is handled below, and any other
        // result type is ignored.
        if (result instanceof HttpErrorModel) {
            Toast.makeText(mContext,((HttpErrorModel) result).getMsg(),Toast.LENGTH_SHORT).show();
        } else if (result instanceof VersionModel) {
            VersionModel versionModel = ((VersionModel) result);
            // The dialog is built before the response code is checked, so it exists even when it
            // is never shown.
            initDialog(versionModel.getData().getContent(),versionModel.getData().getIsUpdate(),versionModel.getData().getAppUrl());
            if(versionModel.getCode().equals("200")){
                // The dialog appears only when compareVersion, given the server version and the
                // installed version name, returns exactly 1; any other value shows the
                // current-version toast.
                if(Utils.compareVersion(versionModel.getData().getVersion(),"" + Utils.getVersionName(LebaoweixiaoApplication.applicationContext)) == 1){
                    dialog.show();
                }else{
                    Toast.makeText(mContext,"当前为最新版本", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(mContext,versionModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * isUpdate picks the layout: 0 gives two buttons, one of which only dismisses, and any other
     * value gives a single download button with no dismiss choice.
     */
    private void initDialog(String content,int isUpdate,final String url) {
        dialog = new NormalDialog(this);
        if(isUpdate == 0){
            dialog.content(content)
                .style(1)
                .title("更新")
                .btnText("暂不更新", "立即更新").titleTextSize(23);
        }else{
            dialog.content(content)
                    .style(1)
                    .btnNum(1)
                    .title("更新")
                    .btnText("立即更新").titleTextSize(23);
        }

        dialog.setOnBtnClickL( new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Starts a DownloadUtils for url with the file name Contacts.appName plus ".apk",
                // then closes the dialog.
                new DownloadUtils(mContext,url,Contacts.appName+".apk");
                dialog.dismiss();
            }
        });
        // The pair is for the two-button dialog; the single button keeps its download listener.
        if (isUpdate != 0) {
            return;
        }
        // The left button only dismisses, and the right button starts the same download as in the
        // single-button case.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        new DownloadUtils(mContext,url,Contacts.appName+".apk");
                        dialog.dismiss();
                    }
                });
    }
}
