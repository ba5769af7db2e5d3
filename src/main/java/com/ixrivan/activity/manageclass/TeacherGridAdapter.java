/*
 * Feeds a list of staff entries to an AdapterView such as a grid. getCount and getItem read the
 * list directly, and getView fills one user_grid_item row per position with a circle-cropped
 * avatar loaded by Glide and the staff name. The constructor stores the caller's list reference,
 * so changes the caller makes show after notifyDataSetChanged.
 */
package com.ixrivan.activity.manageclass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixrivan.R;
import com.ixrivan.model.ManageClassDetailModel;

import java.util.List;

/** Grid of a class's teachers: circle-cropped avatar and name. */
public class TeacherGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<ManageClassDetailModel.DataBean.StaffListBean> list;

    public TeacherGridAdapter(Context context, List<ManageClassDetailModel.DataBean.StaffListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a different entry once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new row is inflated with no parent, so layout
        // params on the XML root are not applied.
        View view = convertView != null ? convertView : View.inflate(mContext, R.layout.user_grid_item, null);
        ManageClassDetailModel.DataBean.StaffListBean bean = list.get(position);
        Glide.with(mContext).load(bean.getHead_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) view.findViewById(R.id.user_img));
        ((TextView) view.findViewById(R.id.user_name)).setText(bean.getName());
        // This is set to GONE on every bind, so the row layout's description line never shows in
        // this grid, recycled or not.
        view.findViewById(R.id.des_tv).setVisibility(View.GONE);
        return view;
    }
}
