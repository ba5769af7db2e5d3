/*
 * Lets the user compose a circle post from text, a target class range, an optional label, and
 * either up to 50 images or a single video, then uploads the media and submits the post. Media
 * paths live in selectedPhotos. In image mode that list always ends with an empty "add" slot,
 * which the grid shows as the picker tile; in video mode it holds only the video path. Publishing
 * builds one object key per path and passes keys and paths to UpdataImgUtils. onUpdataImgResult
 * then counts successes and hands the JSON list of URLs to CirclePresenter.addGroup. Presenter
 * replies come back through onLoadComplete, which reports an error, closes the screen, or fills in
 * the default class range.
 */
package com.ixrivan.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.ImageLookActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.GlideLoadEngine;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.UpdataImgUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.ManageClassListModel;
import com.ixrivan.presenter.CirclePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.ManageClassPresenter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Serves as the listener for three sources: presenter results (onLoadComplete), taps and deletions
 * in the picture grid (onClick, deletePic), and per-file upload outcomes (onUpdataImgResult).
 */
public class PublishActivity extends AppCompatActivity implements ILoadPVListener, SelectPicAdapter.OperCallBack, UpdataImgUtils.UpdataImgCallBack {
    private Context mContext = PublishActivity.this;
    @BindView(R.id.select_class_name)
    TextView mSelectClassName;
    @BindView(R.id.select_label_name)
    TextView mSelectLabelName;
    @BindView(R.id.id_content_tv)
    EditText mContentTv;
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.select_pic_grid_view)
    GridView mSelectPicGridView;
    @BindView(R.id.progress_bg)
    RelativeLayout mProgressBg;
    @BindView(R.id.progress_text)
    TextView mProgressText;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.video_view)
    ImageView mVideoView;

    private SelectPicAdapter mAdapter;
    private CirclePresenter mPresenter;
    /**
     * Ordered media paths backing the grid. During an upload, objectKey is built index by index
     * from this list, so the two stay aligned until the upload finishes.
     */
    private List<String> selectedPhotos = new ArrayList<>();
    // 上传之后的key
    private List<String> objectKey = new ArrayList<>();

    /**
     * Target class ids for the post; publishing is refused while this is empty. The class list
     * load fills it, and the range screen's result replaces it.
     */
    private List<String> class_ids = new ArrayList<>();
    private String content = "";
    // 0：图文 1：视频
    private String resType = "0";
    private String labelId = "";
    private String labelName = "";
    /**
     * Stays null until the class list loads or a range is chosen; it is sent with the post as the
     * range label.
     */
    private String class_name;
    // 存放上传图片时候的进度、统计、状态
    private int updateSumNum = 0;
    /**
     * Reset to 0 on each image publish and raised once per successful upload, so a retry after a
     * failure starts counting again.
     */
    private int currentNum = 0;

    private ManageClassPresenter manageClassPresenter;
    private UpdataImgUtils mUpdataImgUtils;
    private File takeMovieFile = null;
    /**
     * Supplies the date folder in each object key, so uploads made on the same day share a
     * directory.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target file when the activity was recreated while the camera app was
        // open, so the TAKEVIDEO result can still locate the recording.
        if (savedInstanceState != null) {
            takeMovieFile = (File) savedInstanceState.getSerializable("takeMovieFile");
        }
        setContentView(R.layout.activity_publish);
        // initUI binds the views that onLoadComplete writes to, so it runs before the presenters
        // start loading.
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(PublishActivity.this, true);
        mCenterText.setText("发布圈子");

        // Seeds the list with the trailing "add" slot that the grid renders as the picker tile.
        selectedPhotos.add("");
        mAdapter = new SelectPicAdapter(mContext, selectedPhotos, this);
        mSelectPicGridView.setAdapter(mAdapter);
    }

    private void initApi() {
        mPresenter = new CirclePresenter(this);

        manageClassPresenter = new ManageClassPresenter(this);
        // The class list arrives in onLoadComplete and becomes the default range, with every class
        // selected.
        manageClassPresenter.getList();

        // Registers this activity as the upload callback, so each file's result lands in
        // onUpdataImgResult.
        mUpdataImgUtils = new UpdataImgUtils(this, mContext);
    }

    @OnClick({R.id.to_choose_range, R.id.to_choose_label, R.id.left_botton, R.id.publish_btn, R.id.video_delete_btn})
    void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.to_choose_range:
                intent = new Intent(mContext, ChooseRangeActivity.class);
                startActivityForResult(intent, StaticDataUtils.TOCHOOSERANGE);
                break;
            case R.id.to_choose_label:
                intent = new Intent(mContext, SelectLabelActivity.class);
                // Passes the current label so the selection screen can show what is already
                // chosen.
                intent.putExtra("labelId", labelId);
                intent.putExtra("labelName", labelName);
                startActivityForResult(intent, StaticDataUtils.TOCHOOSELABEL);
                break;
            case R.id.left_botton:
                finish();
                break;
            // 发布
            case R.id.publish_btn:
                // Checks run in order: content first, then range, and only then is any upload
                // started.
                content = mContentTv.getText().toString();
                if (content.equals("")) {
                    Toast.makeText(mContext, "发布内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (class_ids.size() == 0) {
                    Toast.makeText(mContext, "请选择发布范围", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Size above 1 means at least one real image sits before the slot. With only the
                // slot present, image mode falls through to the text-only branch below.
                if (resType.equals("0") && selectedPhotos.size() > 1) {
                    // Drop the trailing "add" slot so only real paths are uploaded and counted.
                    // With 3 picked images the list is [a, b, c, ""] (size 4), and after removal
                    // updateSumNum is 3. The slot goes back once the upload has taken the paths.
                    selectedPhotos.remove(selectedPhotos.size() - 1);

                    objectKey.clear();
                    // A single timestamp is shared by every key in this publish, so names differ
                    // only by index. Example: user "u1", timestamp T and index 2 give
                    // group/<date>/u1Ta2.jpg.
                    long timestamp = System.currentTimeMillis();
                    String time = sdf.format(new Date(timestamp));
                    String userId = CacheUtils.getInstance().loadCache(StaticDataUtils.userAccount) + "";
                    updateSumNum = selectedPhotos.size();
                    currentNum = 0;
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        // The extension is chosen by whether the path contains ".gif"; every other
                        // image is keyed as .jpg.
                        if (selectedPhotos.get(i).contains(".gif")) {
                            objectKey.add("group/" + time + "/" + userId + timestamp + "a" + i + ".gif");
                        } else {
                            objectKey.add("group/" + time + "/" + userId + timestamp + "a" + i + ".jpg");
                        }
                    }
                    mUpdataImgUtils.updataImgs("lbws", objectKey, selectedPhotos);
                    selectedPhotos.add("");
                    mProgressBg.setVisibility(View.VISIBLE);
                    // Shows the overlay with 0 finished; onUpdataImgResult updates the count after
                    // each success.
                    mProgressText.setText("上传图片总数:" + updateSumNum + "\n当前已完成:" + 0 + "个");
                } else if (resType.equals("1")) {
                    objectKey.clear();
                    long timestamp = System.currentTimeMillis();
                    String time = sdf.format(new Date(timestamp));
                    String userId = CacheUtils.getInstance().loadCache(StaticDataUtils.currentStudentId) + "";
                    // This is 1 for the single video path; video completion does not read it.
                    updateSumNum = selectedPhotos.size();
                    // 给视频名称重命名,防止有同名情况的出现
                    objectKey.add("group/" + time + "/" + userId + timestamp + "a" + ".mp4");
                    mUpdataImgUtils.updataImgs("lbws", objectKey, selectedPhotos);
                    mProgressBg.setVisibility(View.VISIBLE);
                    mProgressText.setText("上传视频中...");
                } else {
                    // Posts a text-only entry with an empty JSON array in place of media URLs.
                    mPresenter.addGroup("[]", content, labelId, class_ids, resType, class_name);
                }
                break;
            // Returns to image mode: the grid reappears and the list is reset to just the add
            // slot.
            case R.id.video_delete_btn:
                mSelectPicGridView.setVisibility(View.VISIBLE);
                mVideoRl.setVisibility(View.GONE);
                resType = "0";
                selectedPhotos.clear();
                selectedPhotos.add("");
                mAdapter.setList(selectedPhotos);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the circle presenter's connection before the activity goes away.
        mPresenter.closeHttp();
        super.onDestroy();
    }

    Dialog bottomDialog;
    TextView takePhoto, selectPhoto, takeVideo, selectVideo, cancelBtn;

    /**
     * Builds a full-width bottom sheet with the media options; listeners are attached after show()
     * because dialogOnClick uses the views found here.
     */
    private void show() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_publish, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        takePhoto = contentView.findViewById(R.id.take_photo);
        selectPhoto = contentView.findViewById(R.id.select_photo);
        takeVideo = contentView.findViewById(R.id.take_video);
        selectVideo = contentView.findViewById(R.id.select_video);
        cancelBtn = contentView.findViewById(R.id.cancel_btn);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        dialogOnClick();
    }

    private void dialogOnClick() {
        // 拍照
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        // 从相册选择照片
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing slot is excluded from the count. Example: 3 images give a list size
                // of 4, so 50 - 3 = 47 more may be picked. At 0 the picker is not opened.
                int remainingNum = 50 - (selectedPhotos.size() - 1);
                if (remainingNum == 0) {
                    Toast.makeText(mContext, "当前选择图片已达到最大数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picked paths return in onActivityResult under
                // REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
                Matisse.from(PublishActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.lanouwxt"))
                        .theme(R.style.Matisse_Dracula)
                        .countable(true)
                        .maxSelectable(remainingNum)
                        .addFilter(new Filter() {
                            @Override
                            protected Set<MimeType> constraintTypes() {
                                return new HashSet<MimeType>() {{
                                    add(MimeType.JPEG);
                                }};
                            }

                            @Override
                            public IncapableCause filter(Context context, Item item) {

                                //读取图片尺寸
                                try {
                                    InputStream inputStream = getContentResolver().openInputStream(item.getContentUri());
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    //options.inJustDecodeBounds 属性设置为true可以让解析方法禁止为bitmap分配内存，返回值也不再是一个Bitmap对象
                                    //但是可以获取到bitmap的大小
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeStream(inputStream, null, options);
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        })
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.87f)
                        .imageEngine(new GlideLoadEngine())
                        .forResult(StaticDataUtils.REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
                bottomDialog.cancel();
            }
        });
        // 录像
        takeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than the add slot means real images exist, so the user confirms first,
                // because a video replaces them.
                if (selectedPhotos.size() > 1) {
                    initDialog(0);
                    dialog.show();
                } else {
                    takeVideoAction();
                }
            }
        });
        // 从相册选择视频
        selectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否已选图片
                if (selectedPhotos.size() > 1) {
                    initDialog(1);
                    dialog.show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, StaticDataUtils.REQUEST_VIDEO_CODE);
                    bottomDialog.cancel();
                }
            }
        });
        // 取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Returns only a path; the file is created later by the camera app writing to it. Returns null
     * when the Movies directory is missing and cannot be created. Names have the form
     * VID_yyyyMMdd_HHmmss.mp4, so they are unique only to the second.
     */
    private File createMediaFile() throws IOException {
        File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "");
        if (!mediaDir.exists()) {
            if (!mediaDir.mkdirs()) {
                return null;
            }
        }

        //根据格式化后的时间戳生成文件
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prefix = "VID_";
        File mediaFile = new File(mediaDir + File.separator + prefix + timeStamp + ".mp4");
        return mediaFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A range result replaces the whole class id list and its label instead of adding to them.
        if (resultCode == StaticDataUtils.BACKPUBLISH && requestCode == StaticDataUtils.TOCHOOSERANGE) {
            class_ids = data.getStringArrayListExtra("classIdList");
            class_name = data.getStringExtra("class_name");
            mSelectClassName.setText(class_name);
        } else if (resultCode == StaticDataUtils.BACKPUBLISH && requestCode == StaticDataUtils.TOCHOOSELABEL) {
            labelId = data.getStringExtra("label_id");
            labelName = data.getStringExtra("label_name");
            mSelectLabelName.setText(labelName);
        } else if (requestCode == StaticDataUtils.REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            resType = "0";
            selectedPhotos.remove(selectedPhotos.size() - 1);
            selectedPhotos.addAll(Matisse.obtainPathResult(data));
            selectedPhotos.add("");
            mAdapter.setList(selectedPhotos);
        } else if (requestCode == StaticDataUtils.REQUEST_VIDEO_CODE && resultCode == RESULT_OK) {
            resType = "1";
            selectedPhotos.clear();
            Uri videoUri = data.getData();
            String videoPath = Utils.getRealPathFromUri(mContext, videoUri);
            selectedPhotos.add(videoPath);
            mSelectPicGridView.setVisibility(View.GONE);
            mVideoRl.setVisibility(View.VISIBLE);
            initVideo(selectedPhotos.get(0));
        } else if (requestCode == StaticDataUtils.TAKEVIDEO && resultCode == RESULT_OK) {
            resType = "1";
            selectedPhotos.clear();
            selectedPhotos.add(takeMovieFile.getPath());
            mSelectPicGridView.setVisibility(View.GONE);
            mVideoRl.setVisibility(View.VISIBLE);
            initVideo(selectedPhotos.get(0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to takeMovieFile, so its result still finds the file after a recreation.
        outState.putSerializable("takeMovieFile", takeMovieFile);
    }

    /**
     * Extracts the thumbnail off the main thread and posts the bitmap back. Any exception is only
     * logged, which leaves the preview empty.
     */
    private void initVideo(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取视频缩略图
                    final Bitmap bitmap = Utils.getVideoPic(path, MediaStore.Video.Thumbnails.MINI_KIND);
                    //在线程里面进行修改UI，都是要在主线程里面，所以需要runnnable
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVideoView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HttpErrorModel) {
            // Hiding the overlay lets the user edit and press publish again; the add slot was
            // already restored when the upload started.
            Toast.makeText(mContext, ((HttpErrorModel) object).getMsg(), Toast.LENGTH_SHORT).show();
            mProgressBg.setVisibility(View.GONE);
        } else if (object instanceof HttpSuccessModel) {
            Toast.makeText(mContext, ((HttpSuccessModel) object).getMsg(), Toast.LENGTH_SHORT).show();
            // 存个是否发布圈子标记
            CacheUtils.getInstance().saveCache(StaticDataUtils.isPublishCircle, "true");
            finish();
        } else if (object instanceof ManageClassListModel) {
            List<ManageClassListModel.DataBean> data = ((ManageClassListModel) object).getData();
            for (int i = 0; i < data.size(); i++) {
                // Every managed class is added, making all of them the default target.
                class_ids.add(data.get(i).getId() + "");
            }
            // Labels the default range as all classes selected. Example: 4 classes give
            // "部分班级(4/4)".
            class_name = "部分班级(" + data.size() + "/" + data.size() + ")";
            mSelectClassName.setText(class_name);
        }
    }

    @Override
    public void onClick(int position) {
        // In image mode the last position is the add slot, so tapping it opens the media sheet;
        // any other position opens the preview at that index.
        if (position == selectedPhotos.size() - 1) {
            show();
        } else {
            showPicView(selectedPhotos, position);
        }
    }

    @Override
    public void deletePic(int position) {
        if (selectedPhotos.size() == 1) {
            selectedPhotos.add("");
            mAdapter.setList(selectedPhotos);
        } else {
            // Removing shifts later paths down by one, and the slot stays last.
            selectedPhotos.remove(position);
            mAdapter.setList(selectedPhotos);
        }
    }

    @Override
    public void onUpdataImgResult(String key, boolean isSuccess) {
        // Upload callbacks are moved onto the main thread, so the counter and views are only
        // touched there.
        if (isSuccess) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resType.equals("0")) {
                        currentNum++;
                        mProgressText.setText("上传图片总数:" + updateSumNum + "\n当前已完成:" + currentNum + "个");
                        // Posting happens once, when successes reach the total. Example: with 3
                        // images the third success builds the list and calls addGroup.
                        if (currentNum == updateSumNum) {
                            JSONArray jsonArray = new JSONArray();
                            // URLs follow objectKey order, which is the selection order, not the
                            // order in which uploads finished.
                            for (int i = 0; i < objectKey.size(); i++) {
                                jsonArray.put(Contacts.imgUrl() + objectKey.get(i));
                            }
                            String imgs = jsonArray.toString();
                            mPresenter.addGroup(imgs, content, labelId, class_ids, resType, class_name);
                        }
                    } else if (resType.equals("1")) {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < objectKey.size(); i++) {
                            jsonArray.put(Contacts.imgUrl() + objectKey.get(i));
                        }
                        String imgs = jsonArray.toString();
                        mPresenter.addGroup(imgs, content, labelId, class_ids, resType, class_name);
                    }

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failure only reports and hides the overlay; the next publish rebuilds the
                    // keys and resets the counters.
                    Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    mProgressBg.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showPicView(List<String> stringList, int position) {
        ArrayList<ThumbViewInfo> photoList = new ArrayList<>();
        photoList.clear();
        Rect r;
        ThumbViewInfo thumbViewInfo;
        // Stops before the last element to leave out the add slot; indices still match the grid
        // because the slot is last.
        for (int i = 0; i < stringList.size() - 1; i++) {
            r = new Rect();
            thumbViewInfo = new ThumbViewInfo(stringList.get(i));
            thumbViewInfo.setBounds(r);
            photoList.add(thumbViewInfo);
        }
        //init builder
        GPreviewBuilder
                .from(PublishActivity.this)
                .to(ImageLookActivity.class)
                .setData(photoList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Launches the camera to record into a file this activity creates, so the result handler knows
     * the path without reading the returned intent.
     */
    private void takeVideoAction() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Uri videoUri = null;
        try {
            takeMovieFile = createMediaFile();//1. 创建文件  2. 使用FileProvider共享文件
            if (takeMovieFile == null) {
                Toast.makeText(mContext, "无法创建视频文件", Toast.LENGTH_SHORT).show();
                bottomDialog.cancel();
                return;
            }
            // Exposes the file through FileProvider under the same authority used for Matisse
            // capture, so the camera app can write to it.
            videoUri = FileProvider.getUriForFile(mContext, "com.lanouwxt", takeMovieFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // Quality 1 requests high quality from the camera app.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 30秒时长
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        // The recording is handled in onActivityResult under TAKEVIDEO.
        startActivityForResult(takeVideoIntent, StaticDataUtils.TAKEVIDEO);
        bottomDialog.cancel();
    }

    // 提示框对象
    private NormalDialog dialog;

    // 是否替换图文为视频
    private void initDialog(final int type) {
        /** 显示默认提示框 **/
        dialog = new NormalDialog(PublishActivity.this);
        dialog.content("当前存在选中图片，是否清空图片后继续录像")
                .style(1)
                .title("录像")
                .btnText("取消", "确定");
        dialog.titleTextSize(23);

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        // The image list is not cleared here; the video result handlers in
                        // onActivityResult clear it once a video actually arrives.
                        if (type == 0) {
                            takeVideoAction();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, StaticDataUtils.REQUEST_VIDEO_CODE);
                            bottomDialog.cancel();
                        }
                        dialog.dismiss();
                    }
                });
    }
}
