/*
 * Fills one class-circle feed row from a CircleListModel.DataBean: a liker strip with summary
 * text, a label-plus-body text, a comment preview, an avatar, and a media area. The media area
 * shows a shared-link card, a single image, a grid of up to nine images, or a video thumbnail.
 * convert runs on every bind of a recycled row, so each choice below sets visibility in both of
 * its branches. Image taps go through showPicView to a full-screen previewer. Several listeners
 * start activities from mActivity, so it must be set through setmActivity before rows can be
 * tapped.
 */
package com.ixrivan.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.activity.ImageLookActivity;
import com.ixrivan.activity.circle.CircleDetailActivity;
import com.ixrivan.activity.circle.CircleLabelListActivity;
import com.ixrivan.activity.circle.CircleListCommentAdapter;
import com.ixrivan.activity.circle.CirclePraiseInDetailAdapter;
import com.ixrivan.activity.circle.CirclePraiseListActivity;
import com.ixrivan.activity.circle.NineGirdAdapter;
import com.ixrivan.common.Contacts;
import com.ixrivan.model.CircleDetailModel;
import com.ixrivan.model.CircleListModel;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.w4lle.library.NineGridlayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleListAdapter extends BaseQuickAdapter<CircleListModel.DataBean, BaseViewHolder> {

    /**
     * Used to build and start intents from tap listeners and as the previewer's origin. The
     * constructor does not set it; only setmActivity does.
     */
    public Activity mActivity;

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public CircleListAdapter(int layoutResId, @Nullable List<CircleListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CircleListModel.DataBean item) {
        // Binding is wrapped in one try, so an exception on any step, such as a missing nested
        // object, is printed and the remaining steps for this row are skipped.
        try {
            RecyclerView praiseRecyclerView = helper.getView(R.id.praise_recycler_view);
            String likePersonText = "";
            // When there are likers, each bind builds a fresh horizontal layout manager and
            // adapter for the strip.
            if (item.getPraise().getList().size() > 0) {
                praiseRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                praiseRecyclerView.setLayoutManager(linearLayoutManager);
                CirclePraiseInDetailAdapter adapter = new CirclePraiseInDetailAdapter(R.layout.circle_praise_in_detail_item, item.getPraise().getList());
                praiseRecyclerView.setAdapter(adapter);
                helper.setVisible(R.id.like_person_tv,true);
                // At most three names go into the summary. With five likers A to E, the loop
                // builds "A，B，C，". The next line drops the trailing full-width comma and appends
                // the total, giving "A，B，C  等5人都说赞".
                int size = item.getPraise().getList().size() > 3 ? 3 : item.getPraise().getList().size();
                for (int i = 0; i < size; i++) {
                    likePersonText = likePersonText + item.getPraise().getList().get(i).getName() + "，";
                }
                // This branch runs only when the list has at least one entry, so there is always a
                // trailing comma to remove.
                likePersonText = likePersonText.substring(0, likePersonText.length() - 1) + "  等" + item.getPraise().getList().size() + "人都说赞";
                // The tapped position is ignored. The whole praise list is cast to Serializable
                // and passed to the praise list screen.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mActivity, CirclePraiseListActivity.class);
                        intent.putExtra("praiseList", (Serializable) item.getPraise().getList() );
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                    // INVISIBLE rather than GONE, so the empty strip still keeps its layout space.
                    praiseRecyclerView.setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.like_person_tv,false);
            }

            // The label name, when present, is prefixed to the body so both can share one TextView
            // with separate clickable ranges.
            String content = "";
            if (item.getLabel_name() != null) {
                content = item.getLabel_name();
            }
            content += item.getContent();
            if (content.length() == 0) {
                helper.setVisible(R.id.content, false);
            } else {
                helper.setVisible(R.id.content, true);
                SpannableString spannableString=new SpannableString(content);
                // The label span covers characters from 0 to the label length, and the body span
                // covers the rest. For label "#Art" and body "hello", the text is "#Arthello", the
                // label spans 0 to 4 and the body spans 4 to 9. With no label, the first span is
                // empty.
                spannableString.setSpan(new Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CircleLabelListActivity.class);
                        intent.putExtra("label_id", item.getLabel_id());
                        mContext.startActivity(intent);
                    }
                }), 0, item.getLabel_name() != null ? item.getLabel_name().length() : 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Tapping the body opens the post detail with is_comment passed as the string
                // "false", not a boolean.
                spannableString.setSpan(new Clickables(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity,CircleDetailActivity.class);
                        intent.putExtra("group_id",item.getId());
                        intent.putExtra("is_comment","false");
                        mContext.startActivity(intent);
                    }
                }), item.getLabel_name() != null ? item.getLabel_name().length() : 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView textView = helper.getView(R.id.content);
                textView.setText(spannableString);
                // Without LinkMovementMethod, the ClickableSpans would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }


            // The share entry is hidden only when the app name is "ltwx".
            if (Contacts.appName.equals("ltwx")){
                helper.getView(R.id.share_lv).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.share_lv).setVisibility(View.VISIBLE);
            }

            // The four child views registered here report taps through the adapter's item-child
            // click callback, not through listeners set in this class.
            helper.setText(R.id.user_name, item.getUser().getName())
                    .setText(R.id.publish_time, item.getGmt_create() + "  发布于[" + item.getScope_txt() + "]")
                    .setText(R.id.like_person_tv, likePersonText)
                    .addOnClickListener(R.id.more_btn)
                    .addOnClickListener(R.id.like_lv)
                    .addOnClickListener(R.id.share_lv)
                    .addOnClickListener(R.id.comment_lv)
            ;

            // The praise flag picks the liked or not-liked icon for the like button.
            if (item.getPraise().getFlag()) {
                helper.setBackgroundRes(R.id.praise_iv, R.mipmap.lbwx_like_on);
            } else {
                helper.setBackgroundRes(R.id.praise_iv, R.mipmap.lbwx_like_un_btn);
            }

            // The preview lists whatever comments the item carries, while the count text uses the
            // separate total. The more-comments button appears only when that total exceeds 3.
            if (item.getComment().getList().size() > 0) {
                helper.setText(R.id.comment_num, item.getComment().getSum()+"条评论");
                helper.setVisible(R.id.comment_ln, true);
                helper.setVisible(R.id.more_comment_btn, item.getComment().getSum() > 3);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                CircleListCommentAdapter circleListCommentAdapter = new CircleListCommentAdapter(R.layout.circle_list_comment_item, item.getComment().getList());
                recyclerView.setAdapter(circleListCommentAdapter);
            } else {
                helper.setVisible(R.id.comment_ln, false);
            }

            // The avatar is loaded with a circle-crop transform.
            Glide.with(mContext).load(item.getUser().getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_img));

            // The more button is shown only on the viewer's own posts.
            if (item.getIs_self()) {
                helper.setVisible(R.id.more_btn, true);
            } else {
                helper.setVisible(R.id.more_btn, false);
            }

            final RelativeLayout resView = helper.getView(R.id.res_view);
            final ImageView oneImageView = helper.getView(R.id.pic_one);
            final NineGridlayout nineGridlayout = helper.getView(R.id.nine_grid_lv);
            final RelativeLayout videoView = helper.getView(R.id.vedio_view);
            final LinearLayout syncView = helper.getView(R.id.sync_view);


            // Any nonzero sync value shows the shared-link card with its title and picture, and
            // hides every other media view and the count badge.
            if (item.getIs_sync() != 0){
                resView.setVisibility(View.VISIBLE);
                syncView.setVisibility(View.VISIBLE);
                oneImageView.setVisibility(View.GONE);
                nineGridlayout.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                helper.setVisible(R.id.pic_num,false);
                helper.setText(R.id.sync_tv,item.getSync_info().getTitle());
                Glide.with(mContext).load(item.getSync_info().getPic()).into((ImageView) helper.getView(R.id.sync_img));
            }else {
                // The media layout is chosen by the first resource's type: 0 for images and 1 for
                // video.
                final List<CircleDetailModel.DataBean.ResBean> resList = item.getRes();
                syncView.setVisibility(View.GONE);
                if (resList.size() != 0) {
                    resView.setVisibility(View.VISIBLE);
                    switch (resList.get(0).getType()) {
                        case 0://图片
                            videoView.setVisibility(View.GONE);
                            // A single image is shown full size, and tapping it opens the
                            // previewer at index 0.
                            if (resList.size() == 1) {
                                oneImageView.setVisibility(View.VISIBLE);
                                nineGridlayout.setVisibility(View.GONE);
                                Glide.with(mContext).load(resList.get(0).getRes()).into(oneImageView);
                                oneImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showPicView(resList,0);
                                    }
                                });
                                helper.setVisible(R.id.pic_num,false);
                            } else {
                                nineGridlayout.setVisibility(View.VISIBLE);
                                oneImageView.setVisibility(View.GONE);
                                NineGirdAdapter nineGirdAdapter;
                                List<CircleDetailModel.DataBean.ResBean> dataList = new ArrayList<>();
                                // Beyond nine images, the grid gets only the first nine and the
                                // badge shows the rest. For 12 images, the grid shows 9 and the
                                // badge reads "+3".
                                if (resList.size() > 9){
                                    for (int i = 0; i < 9; i++) {
                                        dataList.add(resList.get(i));
                                    }
                                    nineGirdAdapter = new NineGirdAdapter(mContext, dataList);
                                    helper.setVisible(R.id.pic_num,true);
                                    helper.setText(R.id.pic_num,"+"+(resList.size()-9));
                                }else {
                                    nineGirdAdapter = new NineGirdAdapter(mContext, resList);
                                    helper.setVisible(R.id.pic_num,false);
                                }
                                nineGridlayout.setAdapter(nineGirdAdapter);
                                nineGridlayout.setOnItemClickListerner(new NineGridlayout.OnItemClickListerner() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        // The grid position indexes the full resList. This works
                                        // because the grid holds the first nine entries in the
                                        // same order, so the previewer can also reach the hidden
                                        // ones.
                                        showPicView(resList,position);
                                    }
                                });
                            }
                            break;
                        case 1://视频
                            videoView.setVisibility(View.VISIBLE);
                            nineGridlayout.setVisibility(View.GONE);
                            oneImageView.setVisibility(View.GONE);
                            ImageView videoThumb = helper.getView(R.id.video_view);
                            // The thumbnail is a still frame requested from the storage service
                            // through a video snapshot query parameter appended to the file URL,
                            // so no video is loaded here.
                            String url = resList.get(0).getRes() + "?x-oss-process=video/snapshot,t_500,f_png,w_0,h_0,m_fast";
                            Glide.with(mContext).load(url).into(videoThumb);
                            // A tap on the video area is reported as a child click; no player is
                            // started in this class.
                            helper.addOnClickListener(R.id.vedio_view);
                            helper.setVisible(R.id.pic_num,false);
                            break;
                    }
                } else {
                    // With no resources and no sync, the whole media area is removed.
                    resView.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览图片
     */
    private void showPicView(final List<CircleDetailModel.DataBean.ResBean> resList, final int position){
        // Every resource becomes a preview entry, so the preview can swipe through all images even
        // when the grid shows nine.
        ArrayList<ThumbViewInfo> photos = new ArrayList<>();
        photos.clear();
        for (int j = 0; j < resList.size(); j++) {
            Rect rect = new Rect();
            ThumbViewInfo bean = new ThumbViewInfo(resList.get(j).getRes());
            // Each entry gets an empty Rect rather than the on-screen position of its thumbnail.
            bean.setBounds(rect);
            photos.add(bean);
        }
        // Starts ImageLookActivity from mActivity at the tapped index, with a numeric page
        // indicator.
        GPreviewBuilder.from(mActivity)
                .to(ImageLookActivity.class)
                .setData(photos)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * 超连接点击器
     */
    private class Clickable extends ClickableSpan {
        /**
         * The wrapped listener receives every tap on the span.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the label loses the default link underline and is drawn only
            // in the accent color.
            ds.setColor(mContext.getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * 正文文字点击器
     */
    private class Clickables extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickables(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * Left empty, so the body text keeps the TextView's normal look with no underline or link
         * color while still being tappable.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
