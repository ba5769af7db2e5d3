/*
 * Feeds a list of notice templates to an AdapterView. Each row shows either a cover image with its
 * title or, when the cover is empty, a title-only layout. Tapping a row returns the template id as
 * a string extra with result code StaticDataUtils.BACKPUBLISH and finishes the activity given
 * through setmActivity. That activity must be set before any row is tapped.
 */
package com.ixrivan.activity.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivan.R;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.model.NoticeTemplateModel;

import java.util.List;

public class NoticeModelAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Kept by reference; getCount reads its current size each time.
     */
    private List<NoticeTemplateModel.DataBean.ListBean> list;

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    private Activity mActivity;

    public NoticeModelAdapter(Context mContext, List<NoticeTemplateModel.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row's position is used as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates and binds a new row and holder, so nothing carries over from an
        // earlier row.
        View v = View.inflate(mContext, R.layout.notice_model_select_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        final NoticeTemplateModel.DataBean.ListBean model = list.get(i);
        // An empty cover string selects the title-only layout and hides the image; any other value
        // is loaded into the image with Glide.
        if (model.getCover().equals("")){
            viewHolder.mView1.setVisibility(View.GONE);
            viewHolder.mView2.setVisibility(View.VISIBLE);
            viewHolder.mLabelImg.setVisibility(View.GONE);
            viewHolder.mTitle2.setText(model.getTitle());
        }else {
            viewHolder.mView1.setVisibility(View.VISIBLE);
            viewHolder.mView2.setVisibility(View.GONE);
            viewHolder.mLabelImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(model.getCover()).into(viewHolder.mLabelImg);
            viewHolder.mTitle1.setText(model.getTitle());
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The id is sent as text, turned into a string by concatenation.
                intent.putExtra("id",model.getId() + "");
                mActivity.setResult(StaticDataUtils.BACKPUBLISH,intent);
                mActivity.finish();
            }
        });

        return v;
    }

    /**
     * Binds the five views of one inflated row; it is created fresh in getView and not stored on
     * the view.
     */
    class ViewHolder{
        @BindView(R.id.view_1)
        LinearLayout mView1;
        @BindView(R.id.view_2)
        RelativeLayout mView2;
        @BindView(R.id.label_img)
        ImageView mLabelImg;
        @BindView(R.id.title_1)
        TextView mTitle1;
        @BindView(R.id.title_2)
        TextView mTitle2;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }
}
