/*
 * Lists the address book grouped by leading string. initUI sets up a vertical RecyclerView with an
 * AddressBookAdapter over the empty datas list, and initApi asks AddressBookPresenter for the
 * list. When onLoadComplete receives the list it appends each group to the adapter, and on an
 * error it shows the message as a toast.
 */
package com.ixrivan.activity.addressbook;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.AddressBookListModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.presenter.AddressBookPresenter;
import com.ixrivan.presenter.ILoadPVListener;

import java.util.ArrayList;
import java.util.List;

public class AddressBookListActivity extends AppCompatActivity implements ILoadPVListener {

    private Context mContext = AddressBookListActivity.this;
    private AddressBookPresenter mPresenter;
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private AddressBookAdapter mAdapter;
    /**
     * Starts empty and is the list handed to the adapter. After a load, this field points at the
     * response's list instead.
     */
    private List<AddressBookListModel.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_list);
        initUI();
        // The adapter must exist before the request is made, since the result is appended straight
        // to it.
        initApi();
    }

    private void initUI(){
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"),0);
        Utils.setAndroidNativeLightStatusBar(this,true);

        mCenterText.setText("通讯录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AddressBookAdapter(R.layout.address_first_item,datas);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initApi(){
        mPresenter = new AddressBookPresenter(this);
        mPresenter.getList();
    }

    @OnClick({R.id.left_botton})
    void click(View v){
        switch (v.getId()){
            case R.id.left_botton:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object t) {
        if (t instanceof HttpErrorModel){
            Toast.makeText(mContext,((HttpErrorModel) t).getMsg(),Toast.LENGTH_SHORT).show();
        }
        else if (t instanceof AddressBookListModel){
            // Each group goes through addData, which appends to the list the adapter was created
            // with and refreshes the view. A response with three groups makes three calls.
            datas = ((AddressBookListModel) t).getData();
            for (int i = 0; i < datas.size(); i++) {
                mAdapter.addData(datas.get(i));
            }
            // Ends the adapter's load-more state once the groups are added.
            mAdapter.loadMoreComplete();
        }
    }
}
