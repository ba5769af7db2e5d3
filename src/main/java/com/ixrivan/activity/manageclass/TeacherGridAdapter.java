package com.ixrivan.activity.manageclass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixrivan.model.ManageClassDetailModel;

import java.util.List;

// SKELETON
public class TeacherGridAdapter extends BaseAdapter {

    public TeacherGridAdapter(Context context, List<ManageClassDetailModel.DataBean.StaffListBean> list) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
