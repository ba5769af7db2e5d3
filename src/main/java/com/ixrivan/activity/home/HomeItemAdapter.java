package com.ixrivan.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivan.R;
import com.ixrivan.activity.DWebViewActivity;
import com.ixrivan.activity.addressbook.AddressBookListActivity;
import com.ixrivan.activity.attence.RankActivity;
import com.ixrivan.activity.camera.OnlineActivity;
import com.ixrivan.activity.notice.NoticeActivity;
import com.ixrivan.common.CommonShareUtil;
import com.ixrivan.model.LanouIndexModel;

import java.util.List;

/**
 * Grid adapter for the index modules. It keeps the caller's list reference as given.
 */
public class HomeItemAdapter extends BaseAdapter{
    private Context mContext;
    private List<LanouIndexModel.DataBean> list;

    public HomeItemAdapter(Context context, List<LanouIndexModel.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // This always returns null, so callers must read the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is never reused.
        View view = View.inflate(mContext,R.layout.home_model_item,null);
        ViewHolder holder = new ViewHolder(view);
        final LanouIndexModel.DataBean model = list.get(position);

        // An empty icon_url falls back to the local "more" icon, set as the background. Otherwise
        // Glide loads the URL into the image.
        if (model.getIcon_url().equals("")) {
            holder.mModelImg.setBackgroundResource(R.mipmap.lbwx_index_more_icon);
        }else {
            Glide.with(mContext).load(model.getIcon_url())
                    .into(holder.mModelImg);
        }

        holder.mModelName.setText(model.getName());
        holder.mModelDes.setText(model.getNote());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_app_h5 of 0 routes natively by module name. Any other value opens
                // app_h5_url in DWebViewActivity.
                if (model.getIs_app_h5() == 0) {
                    // A String switch throws NullPointerException if getModule() returns null.
                    switch (model.getModule()) {
                        case "live":
                            mContext.startActivity(new Intent(mContext, OnlineActivity.class));
                            break;
                        case "notice":
                            mContext.startActivity(new Intent(mContext, NoticeActivity.class));
                            break;
                        case "contact":
                            mContext.startActivity(new Intent(mContext, AddressBookListActivity.class));
                            break;
                        case "rank":
                            mContext.startActivity(new Intent(mContext, RankActivity.class));
                            break;
                        case "more":
                            mContext.startActivity(new Intent(mContext, MoreActivity.class));
                            break;
                        default:
                            // Module names not listed above go to CommonShareUtil.initDialog with
                            // the name itself.
                            CommonShareUtil.initDialog(mContext,model.getModule());
                            break;
                    }
                } else {
                    Intent intent = new Intent(mContext, DWebViewActivity.class);
                    intent.putExtra("title", model.getName());
                    intent.putExtra("url", model.getApp_h5_url());
                    mContext.startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * The holder is created per getView call and is never stored on the view as a tag.
     */
    class ViewHolder {
        @BindView(R.id.model_img)
        ImageView mModelImg;
        @BindView(R.id.model_name)
        TextView mModelName;
        @BindView(R.id.model_des)
        TextView mModelDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
