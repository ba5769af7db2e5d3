/*
 * Renders the address book as groups. Each outer row shows a group's leading string and holds its
 * own vertical RecyclerView, backed by AddressBookSecondAdapter, for that group's entries. Tapping
 * an entry opens AddressBookDetailActivity with the entry's id and identity type.
 */
package com.ixrivan.activity.addressbook;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.AddressBookListModel;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookListModel.DataBean,BaseViewHolder> {

    public AddressBookAdapter(int layoutResId, List<AddressBookListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBookListModel.DataBean item) {
        helper.setText(R.id.fir_str, item.getFirStr());

        RecyclerView second = helper.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        second.setLayoutManager(layoutManager);
        // A new inner adapter and layout manager are built every time a row is bound, so a
        // recycled row never keeps the previous group's entries.
        AddressBookSecondAdapter adapter = new AddressBookSecondAdapter(R.layout.address_second_item,item.getList());
        adapter.openLoadAnimation();
        second.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AddressBookDetailActivity.class);
                // position is the index in this group's list. The id is made into a String because
                // the detail screen reads it with getStringExtra.
                intent.putExtra("id",item.getList().get(position).getId() + "");
                intent.putExtra("type",item.getList().get(position).getIdentity_type());
                mContext.startActivity(intent);
            }
        });
    }
}
