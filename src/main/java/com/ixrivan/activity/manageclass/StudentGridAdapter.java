/*
 * Feeds a grid with one cell per student from a class-detail result. Each cell shows the student's
 * avatar cropped to a circle by Glide, the name, and a line with the number of parents. The list
 * is stored as given, so the grid reflects that list's current size whenever getCount is asked.
 */
package com.ixrivan.activity.manageclass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixrivan.R;
import com.ixrivan.model.ManageClassDetailModel;

import java.util.List;

public class StudentGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<ManageClassDetailModel.DataBean.StudentListBean> list;

    public StudentGridAdapter(Context mContext, List<ManageClassDetailModel.DataBean.StudentListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The cell count is the list size, so a null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new user_grid_item view and ignores convertView.
        View view=View.inflate(mContext, R.layout.user_grid_item,null);
        ViewHolder holder=new ViewHolder(view);

        ManageClassDetailModel.DataBean.StudentListBean bean=list.get(position);
        // Glide loads the head_pic value asynchronously into the holder's image view, applying a
        // circle crop.
        Glide.with(mContext).load(bean.getHead_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.mImg);
        holder.mName.setText(bean.getName());
        // The count sits inside a fixed phrase: a student with 2 parents shows "共2位家长".
        holder.mDes.setText("共"+bean.getParentNum()+"位家长");

        return view;
    }
    /**
     * Holds the cell's three views, which ButterKnife fills from the inflated item view in the
     * constructor.
     */
    class ViewHolder{
        ImageView mImg;
        TextView mName;
        TextView mDes;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
