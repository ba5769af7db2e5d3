/*
 * Adapter for a plain list widget that shows each label in the given list as an image and a name,
 * and reports a tap on a row through OperCallBack with that label's id and name. The list is kept
 * by reference, so the row count always follows the list's current size.
 */
package com.ixrivan.activity.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivan.R;
import com.ixrivan.model.LabelListModel;

import java.util.List;

public class CircleLabelAdapter extends BaseAdapter {
    private List<LabelListModel.DataBean> list;
    private Context mContext;
    public CircleLabelAdapter(Context mContext, List<LabelListModel.DataBean> datas,OperCallBack operCallBack){
        this.mContext=mContext;
        this.list=datas;
        this.operCallBack=operCallBack;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, because it is read here directly.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers get label data only from OperCallBack.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and the passed convertView is never reused.
        convertView = View.inflate(mContext, R.layout.label_list_item,null);
        ViewHolder holder = new ViewHolder(convertView);
        final LabelListModel.DataBean model= list.get(i);
        Glide.with(mContext).load(model.getMin_pic()).into(holder.mLabelImg);
        holder.mLabelText.setText(model.getName());
        // model is final, so each row's listener reports the label at that row's own position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operCallBack.onClick(model.getId(),model.getName());
            }
        });
        return convertView;
    }
    /**
     * Set only in the constructor, and every row tap calls it.
     */
    private OperCallBack operCallBack;

    public interface OperCallBack {
        public void onClick(String id, String name);
    }
    class ViewHolder {
        @BindView(R.id.label_img)
        ImageView mLabelImg;
        @BindView(R.id.label_text)
        TextView mLabelText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
