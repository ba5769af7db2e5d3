/*
 * Lets the user tick the classes a notice is published to. ManageClassPresenter loads the class
 * list and reports back through onLoadComplete, which fills the adapter. The ids of ticked classes
 * live in the checked list, which convert, the item click handler and the confirm step all read.
 * On confirm the classes are walked in list order, so the returned ids and names match position by
 * position.
 */
package com.ixrivan.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.ManageClassListModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.ManageClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's classes to check. 确定 returns BACKPUBLISH with "rangData" (JSON array of the class
 * ids) and "scopeTxt" (their names); back leaves the range as it was.
 */
public class NoticeRangeActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context mContext = this;
    /**
     * Ticked class ids. The list outlives adapter refreshes, so a row bound again after scrolling
     * or after replaceData takes its tick from here and not from the recycled view.
     */
    private final List<String> checked = new ArrayList<>();
    private BaseQuickAdapter<ManageClassListModel.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_range);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("选择发布范围");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ManageClassListModel.DataBean, BaseViewHolder>(R.layout.notice_range_item, new ArrayList<ManageClassListModel.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, ManageClassListModel.DataBean item) {
                // The check box shows the class name as its own text, and its ticked state comes
                // from whether checked holds this row's id.
                helper.setText(R.id.check_box, item.getName());
                ((CheckBox) helper.getView(R.id.check_box)).setChecked(checked.contains(item.getId()));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click toggles the id: remove returns false only when the id was absent, and
                // only then is it added, so each id appears at most once. The cast below requires
                // the clicked row view to be the check box itself.
                String id = mAdapter.getItem(position).getId();
                if (!checked.remove(id)) {
                    checked.add(id);
                }
                ((CheckBox) view).setChecked(checked.contains(id));
            }
        });
        // The presenter answers through this activity's onLoadComplete, and the list stays empty
        // until it does.
        new ManageClassPresenter(this).getList();
    }

    @OnClick({R.id.left_botton, R.id.confirm_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.confirm_btn:
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                // Walking the adapter data instead of checked keeps the loaded order and skips ids
                // that are not in the current list. Example: with classes A (1), B (2) and C (3),
                // ticking 3 and then 1 gives ids [1, 3] and names A、C.
                for (ManageClassListModel.DataBean bean : mAdapter.getData()) {
                    if (checked.contains(bean.getId())) {
                        ids.add(bean.getId());
                        names.add(bean.getName());
                    }
                }
                // When nothing is ticked, a toast is shown, no result is set and the screen stays
                // open.
                if (ids.isEmpty()) {
                    Toast.makeText(mContext, "请选择班级", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                // Gson writes the ids as a JSON array of strings, for example ["1","3"].
                data.putExtra("rangData", new Gson().toJson(ids));
                data.putExtra("scopeTxt", TextUtils.join("、", names));
                // The result code is BACKPUBLISH (200), not RESULT_OK, so the caller has to match
                // on that value.
                setResult(StaticDataUtils.BACKPUBLISH, data);
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object obj) {
        // A presenter error arrives as an HttpErrorModel and only shows its message. Objects of
        // any other type are ignored.
        if (obj instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) obj).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (obj instanceof ManageClassListModel) {
            // replaceData swaps in the whole list but leaves checked untouched, so ids ticked
            // before a reload stay ticked.
            mAdapter.replaceData(((ManageClassListModel) obj).getData());
        }
    }
}
