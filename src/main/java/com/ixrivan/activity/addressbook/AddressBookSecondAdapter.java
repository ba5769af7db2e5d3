package com.ixrivan.activity.addressbook;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.AddressBookListModel;

import java.util.List;

// SKELETON
public class AddressBookSecondAdapter extends BaseQuickAdapter<AddressBookListModel.DataBean.ListBean, BaseViewHolder> {

    public AddressBookSecondAdapter(int layoutResId, List<AddressBookListModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookListModel.DataBean.ListBean item) {
    }
}
