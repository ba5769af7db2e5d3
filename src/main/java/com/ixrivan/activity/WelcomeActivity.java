/*
 * Splash screen that starts an address lookup through CommonPresenter, makes sure a random code is
 * cached, and after one second routes to login or home depending on whether an access token is
 * cached. onCreate runs the lookup first and then the UI setup. The UI setup schedules the delayed
 * routing on a Handler, and onDestroy cancels that routing if it is still pending.
 */
package com.ixrivan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.home.HomeActivity;
import com.ixrivan.activity.login.LoginActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.presenter.CommonPresenter;
import com.ixrivan.presenter.ILoadPVListener;

public class WelcomeActivity extends PermissionActivity implements ILoadPVListener{

    private Context mContext = WelcomeActivity.this;
    private CommonPresenter mPresenter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getApiUrl();
        initUI();
    }

    private void initUI(){
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"),0);
        Utils.setAndroidNativeLightStatusBar(this,true);
        // Appending an empty string turns a missing cache entry into the text null, so both null
        // and the empty string mean no code has been saved yet, and a new one is created.
        String randomCode = CacheUtils.getInstance().loadCache(StaticDataUtils.randomCode) + "";
        if (randomCode.equals("null") || randomCode.equals("")){
            CacheUtils.getInstance().saveCache(StaticDataUtils.randomCode, Utils.createRandomCode());
        }

        checkToken();
    }

    //获取http请求地址
    private void getApiUrl() {
        mPresenter = new CommonPresenter(this);
        mPresenter.getIpList();
    }

    private void checkToken(){
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The same null-to-text conversion applies here: an absent or empty token sends
                // the user to LoginActivity, and any other value sends them to HomeActivity.
                String accessToken = CacheUtils.getInstance().loadCache(StaticDataUtils.accessToken) + "";
                Intent intent;
                if (accessToken.equals("") || accessToken.equals("null")){
                    intent = new Intent(mContext, LoginActivity.class);
                }
                else{
                    intent = new Intent(mContext, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back on the next screen
                // does not return here.
                finish();
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the routing it still had pending.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onLoadComplete(Object t) {

    }
}
