/*
 * Lists every module in a grid. onCreate styles the title bar and asks HomePresenter for the
 * module list. onLoadComplete fills the grid with a HomeItemAdapter when the list arrives, or
 * toasts the error message. The back button finishes the screen, and onDestroy closes the
 * presenter's requests.
 */
package com.ixrivan.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.LanouIndexModel;
import com.ixrivan.presenter.HomePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.widget.MyGridView;

/** Every module, in the home tab's grid and routing. */
public class MoreActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.grid_view)
    MyGridView mGridView;

    private HomePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // White status bar with no extra alpha overlay, followed by the light-status-bar setting
        // from the project's Utils.
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("全部应用");
        mPresenter = new HomePresenter(this);
        mPresenter.getMoreModule();
    }

    @OnClick({R.id.left_botton})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object o) {
        if (o instanceof HttpErrorModel) {
            Toast.makeText(this, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (o instanceof LanouIndexModel) {
            // Each reply builds a new adapter, so a later reply replaces the grid instead of
            // adding to it.
            mGridView.setAdapter(new HomeItemAdapter(this, ((LanouIndexModel) o).getData()));
        }
    }

    @Override
    protected void onDestroy() {
        // mPresenter is always set in onCreate, so it needs no null check before its requests are
        // closed.
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
