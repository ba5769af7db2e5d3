package com.ixrivan.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.AdvertListModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.LanouIndexModel;
import com.ixrivan.presenter.HomePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.widget.HomeBannerImageHolderView;
import com.ixrivan.widget.MyGridView;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Date;
import java.util.List;

/**
 * Home tab. It loads the index modules first, and only after they arrive does it request the
 * banner adverts.
 */
public class HomeFragment extends Fragment implements ILoadPVListener {
    private HomeActivity mActivity;
    private View mView;
    private ZLoadingDialog dialog;

    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.home_banner)
    ConvenientBanner mHomeBanner;
    @BindView(R.id.grid_view)
    MyGridView mGridView;
    @BindView(R.id.welcome_text)
    TextView mWelcomeText;

    private HomePresenter mPresenter;
    private HomeItemAdapter mAdapter;
    private List<AdvertListModel.DataBean> advertList;

    @Override
    public void onAttach(Activity activity) {
        // The host must be a HomeActivity. Any other activity makes this cast throw
        // ClassCastException.
        mActivity = (HomeActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home,container,false);
        // Binding has to happen before initUI(), which writes to the bound views.
        ButterKnife.bind(this,mView);
        mPresenter = new HomePresenter(this);
        initUI();
        return mView;
    }

    private void initUI() {
        dialog = new ZLoadingDialog(mActivity);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCancelable(false)//是否可以手动终止
                .setHintText("Loading...")//提示文字
        ;

        // Concatenating with "" turns whatever loadCache returns into a String for setText.
        mSchoolName.setText(CacheUtils.getInstance().loadCache(StaticDataUtils.schoolName)+"");

        Date date = new Date();
        String text = "";
        // Hours 0 to 12 inclusive get the morning greeting, so 12:59 still counts as morning. Hour
        // 13 onward gets the afternoon one. The hour comes from the default time zone.
        if (date.getHours()<=12) {
            text = text + "上午好，";
        } else {
            text = text + "下午好，";
        }

        // The user name is wrapped in a font tag so Html.fromHtml renders it in green after the
        // greeting.
        text = text + "<font color='#52B623'>" + CacheUtils.getInstance().loadCache(StaticDataUtils.userName) + "</font>";

        mWelcomeText.setText(Html.fromHtml(text));
    }

    private void initApi() {
        dialog.show();
        mPresenter.getLanouIndexModel();
    }

    @Override
    public void onResume() {
        // This runs on every resume, so the loading dialog shows and the index reloads each time
        // the fragment comes back.
        initApi();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            try {
                // Status bar styling failures are only logged, so a visibility change never
                // crashes the tab.
                StatusBarUtil.setColor(mActivity,Color.parseColor("#FFFFFF"),0);
                Utils.setAndroidNativeLightStatusBar(mActivity,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(value = {})
    void click(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onLoadComplete(Object o) {
        // The dialog is dismissed for every result, including HttpErrorModel.
        dialog.cancel();
        if (o instanceof HttpErrorModel) {
            Toast.makeText(mActivity, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (o instanceof LanouIndexModel) {
            List<LanouIndexModel.DataBean> data = ((LanouIndexModel) o).getData();
            mAdapter = new HomeItemAdapter(mActivity,data);
            mGridView.setAdapter(mAdapter);
            // Adverts are requested only after a successful index load. An error leaves the banner
            // as it was.
            mPresenter.getAdvert();
        } else if (o instanceof AdvertListModel) {
            advertList = ((AdvertListModel) o).getData();
            setPageBanner();
        }
    }

    private void setPageBanner() {
        // An empty list hides the banner, but the pages are still set and turning still starts.
        if (advertList.size() == 0) {
            mHomeBanner.setVisibility(View.GONE);
        } else {
            mHomeBanner.setVisibility(View.VISIBLE);
        }

        mHomeBanner.setPages(
                new CBViewHolderCreator<HomeBannerImageHolderView>() {
                    @Override
                    public HomeBannerImageHolderView createHolder() {
                        return new HomeBannerImageHolderView();
                    }
                }, advertList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // An empty module_url opens h5_url in WebViewActivity, titled with the
                        // advert name.
                        if (advertList.get(position).getModule_url().equals("")) {
                            Intent intent = new Intent(mActivity, WebViewActivity.class);
                            intent.putExtra("title", advertList.get(position).getName());
                            intent.putExtra("url", advertList.get(position).getH5_url());
                            startActivity(intent);
                        } else {
                            switch (advertList.get(position).getModule_url()) {
                                case "":

                                    break;
                            }
                        }
                    }
                })
                .startTurning(3000);
    }

    @Override
    public void onDestroy() {
        try {
            // Errors from closeHttp are caught so super.onDestroy() always runs.
            mPresenter.closeHttp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
