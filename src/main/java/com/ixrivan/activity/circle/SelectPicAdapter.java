/*
 * Feeds a grid of picture tiles from a list of image URLs. The last position is always the
 * add-picture tile, and every earlier one shows its image with a delete button. Taps are reported
 * by position to an OperCallBack: onClick for a tap on any tile and deletePic for a delete button.
 * A fresh item view is inflated on every getView call.
 */
package com.ixrivan.activity.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivan.R;

import java.util.List;

public class SelectPicAdapter extends BaseAdapter {
    /**
     * The last element is drawn as the add tile whatever its value; an empty list shows nothing.
     */
    private List<String> list;
    private Context mContext;
    private OperCallBack operCallBack;

    public SelectPicAdapter(Context context, List<String> list, OperCallBack operCallBack){
        this.mContext = context;
        this.list = list;
        this.operCallBack = operCallBack;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Replaces the reference and redraws the grid at once.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null, so the URL at a position can only be read through getList.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view is ignored, so every call inflates and binds a new item.
        View itemView = View.inflate(mContext, R.layout.select_pic_item, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        String url = list.get(position);
        // For a list of three, positions 0 and 1 load images with a delete button, and position 2
        // shows the add background with no delete button.
        if (position == list.size() - 1){
            viewHolder.mLabelImg.setBackgroundResource(R.mipmap.lbwx_add_pic_btn);
            viewHolder.mDeletePicBtn.setVisibility(View.GONE);
        }else {
            try {
                 // A failing load is caught and printed, leaving the tile empty while its delete
                 // button stays hidden.
                 Glide.with(mContext).load(url).into(viewHolder.mLabelImg);
                viewHolder.mDeletePicBtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {e.printStackTrace();}
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final and captured, so each listener reports the position it was
                // built for.
                operCallBack.onClick(position);
            }
        });
        viewHolder.mDeletePicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operCallBack.deletePic(position);
            }
        });

        return itemView;
    }

    public interface OperCallBack {
        public void onClick(int position);
        public void deletePic(int position);
    }

    /**
     * Binds the two image views of one inflated item through ButterKnife annotations.
     */
    class ViewHolder {
        @BindView(R.id.label_img)
        ImageView mLabelImg;
        @BindView(R.id.delete_pic_btn)
        ImageView mDeletePicBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
