/*
 * Shows one child's profile for editing and sends the changes back through MinePresenter. The
 * child ID from the launching intent drives a getKidInfo request, and onLoadComplete fills the
 * views from the returned KidInfoModel before it asks for the kindred list that the relation
 * picker draws on. Pickers and a bottom dialog change sex, birthday, relation and photo. A chosen
 * photo is uploaded through UpdataImgUtils, and a successful upload sets head_pic to the new URL.
 * Saving passes id, head_pic, sex and the birthday and relation as shown in their text views to
 * editKid, and a success reply closes the screen.
 */
package com.ixrivan.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.attence.CardBindActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.GlideLoadEngine;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.UpdataImgUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.KidInfoModel;
import com.ixrivan.model.KindredModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MinePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Receives presenter replies in onLoadComplete and image upload outcomes in onUpdataImgResult, so
 * both kinds of result flow back into this one activity.
 */
public class EditKidInfoActivity extends AppCompatActivity implements ILoadPVListener, UpdataImgUtils.UpdataImgCallBack {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.kid_img)
    ImageView mKidImg;
    @BindView(R.id.kid_name)
    TextView mKidName;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.relate)
    TextView mRelate;
    @BindView(R.id.card_num)
    TextView mCardNum;
    @BindView(R.id.school_name)
    TextView mSchoolName;

    private UpdataImgUtils mUpdataImgUtils;
    private Context mContext = this;
    private MinePresenter mPresenter;
    /**
     * Child ID read from the launching intent's "id" extra; it keys the info request, the save
     * request and the card binding screen.
     */
    private String id;
    /**
     * Relation options from the kindred list; empty until the KindredModel reply arrives, so the
     * relation picker opens with no entries before then.
     */
    private List<KindredModel.DataBean> datas = new ArrayList<>();
    /**
     * Photo URL sent on save: the server value after loading, replaced by the uploaded image URL
     * after a successful upload, and empty if neither has happened.
     */
    private String head_pic = "";
    /**
     * Sex code sent on save: on load 1 shows as 男 and any other value as 女, and the picker writes
     * 0 for 女 and 1 for 男.
     */
    private int sex;
    Dialog bottomDialog;
    TextView selectPhoto, takeVideo, selectVideo, cancelBtn;
    /**
     * Upload keys for the current photo; rebuilt with one entry on each pick, and index 0 is read
     * back when the upload succeeds.
     */
    List<String> objectKey = new ArrayList<>();
    /**
     * Formats the date part of upload keys with the default locale, apart from the Locale.CHINA
     * formatter used by the birthday picker.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_kid_info);
        // Views are bound before initApi runs, because the presenter's replies write into them.
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("编辑孩子资料");
        mUpdataImgUtils = new UpdataImgUtils(this, mContext);
    }

    private void initApi() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        mPresenter = new MinePresenter(this);
        // The reply comes back through onLoadComplete, which fills the screen.
        mPresenter.getKidInfo(id);
    }

    @OnClick({R.id.left_botton, R.id.user_img_lv, R.id.select_sex, R.id.birthday_lv, R.id.relate_lr, R.id.card_bind, R.id.save_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.user_img_lv:
                show();
                break;
            case R.id.select_sex:

                // The choice updates the label and the sex code only; nothing reaches the server
                // until save.
                final OptionsPickerView sexPicker = new OptionsPickerView(this);
                final ArrayList<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                sexPicker.setPicker(list);
                sexPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        mSex.setText(list.get(options1));
                        // Example: picking index 1 (女) sets sex to 0, and picking index 0 (男) sets
                        // it to 1.
                        if (list.get(options1).equals("女")) {
                            sex = 0;
                        } else {
                            sex = 1;
                        }
                    }
                });
                sexPicker.show();

                break;
            case R.id.birthday_lv:

                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.setCyclic(true);
                pvTime.setTextSize(5f);
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        // The picked date is only shown; save reads it back from mBirthday's text,
                        // so this yyyy-MM-dd string is what the server receives.
                        String birthDay = sdf.format(date);
                        mBirthday.setText(birthDay);
                    }
                });
                pvTime.show();

                break;
            case R.id.relate_lr:

                final OptionsPickerView relatePicker = new OptionsPickerView(this);
                final ArrayList<String> relationNames = new ArrayList<>();
                // Names are copied in the order of datas, so options1 indexes both lists alike.
                for (int i = 0; i < datas.size(); i++) {
                    relationNames.add(datas.get(i).getName());
                }
                relatePicker.setPicker(relationNames);
                relatePicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the name is kept; save sends mRelate's text, not an entry from
                        // datas.
                        mRelate.setText(relationNames.get(options1));
                    }
                });
                relatePicker.show();

                break;
            case R.id.card_bind:
                // Hands the same child ID to the card binding screen.
                Intent cardIntent = new Intent(mContext, CardBindActivity.class);
                cardIntent.putExtra("id", id);
                startActivity(cardIntent);
                break;
            case R.id.save_btn:
                // Sends the current field values; the reply arrives in onLoadComplete, where an
                // HttpSuccessModel closes the screen.
                mPresenter.editKid(id, head_pic, sex, mBirthday.getText().toString(), mRelate.getText().toString());
                break;
        }
    }

    /**
     * Builds a new bottom dialog on each tap, sized to the full screen width, with only the photo
     * and cancel entries left visible.
     */
    private void show() {
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_publish, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        selectPhoto = contentView.findViewById(R.id.select_photo);
        takeVideo = contentView.findViewById(R.id.take_video);
        selectVideo = contentView.findViewById(R.id.select_video);

        takeVideo.setVisibility(View.GONE);
        selectVideo.setVisibility(View.GONE);

        cancelBtn = contentView.findViewById(R.id.cancel_btn);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // Must follow the findViewById calls above, since the listeners go on the selectPhoto and
        // cancelBtn views set there.
        dialogOnClick();
    }

    private void dialogOnClick() {
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens Matisse for a single image with camera capture, locked to portrait; the
                // result returns to onActivityResult under REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
                Matisse.from(EditKidInfoActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .theme(R.style.Matisse_Dracula)
                        .countable(true)
                        .maxSelectable(1)
                        .addFilter(new Filter() {
                            @Override
                            protected Set<MimeType> constraintTypes() {
                                return new HashSet<MimeType>() {{
                                    add(MimeType.JPEG);
                                }};
                            }

                            @Override
                            public IncapableCause filter(Context context, Item item) {
                                try {
                                    InputStream inputStream = getContentResolver().openInputStream(item.getContentUri());
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeStream(inputStream,null,options);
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

                // Closes the chooser dialog as soon as the picker has been launched.
                bottomDialog.cancel();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and cancelled picks are ignored, so head_pic keeps its current value.
        if (requestCode == StaticDataUtils.REQUEST_CODE_CHOOSE_PHOTO_ALBUM
                && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            long time = System.currentTimeMillis();//当前的毫秒数
            // The cached current student ID goes into the key as text.
            String studentId = "" + CacheUtils.getInstance().loadCache(StaticDataUtils.currentStudentId);
            // only the newly chosen image is uploaded and used as head_pic
            objectKey = new ArrayList<>();
            // Key layout: group/, the yyyy-MM-dd date of time, the student ID, the millisecond
            // time, then a1.jpg; for student 42 at time T this gives group/<date of T>42Ta1.jpg.
            objectKey.add("group/" + sdf.format(new Date(time)) + studentId + time + "a1.jpg");
            // Uploads the picked paths under these keys; the outcome comes back through
            // onUpdataImgResult.
            mUpdataImgUtils.updataImgs("lbws", objectKey, paths);
        }
    }


    @Override
    public void onUpdataImgResult(String key, boolean isSuccess) {
        if (isSuccess) {
            // The image URL is the setting's base plus key 0. Glide runs through runOnUiThread because
            // it needs the UI thread.
            head_pic = Contacts.imgUrl() + objectKey.get(0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(mContext).load(head_pic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mKidImg);
                }
            });
        } else {
            // On failure head_pic keeps its previous value, so save still sends the old photo.
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadComplete(Object o) {
        // Dispatches on the reply type; an error reply only shows its message and leaves the
        // screen open.
        if (o instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (o instanceof KidInfoModel) {
            KidInfoModel model = (KidInfoModel) o;
            // Kept so that saving without picking a new photo sends the existing one back.
            head_pic = model.getData().getHead_pic();
            Glide.with(mContext).load(head_pic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mKidImg);
            mKidName.setText(model.getData().getName());
            mClassName.setText(model.getData().getClass_name());
            sex = model.getData().getSex();
            if (sex == 1) {
                mSex.setText("男");
            } else {
                mSex.setText("女");
            }
            mBirthday.setText(model.getData().getBirthday());
            mRelate.setText(model.getData().getKindred());
            // Shows the card count with the unit 张, so 2 becomes 2张.
            mCardNum.setText(model.getData().getCard_num() + "张");
            mSchoolName.setText(model.getData().getSchool_name());
            // The kindred list is requested only after kid info arrives, so the relation picker
            // stays empty until both replies are in.
            mPresenter.getKindredList();
        } else if (o instanceof KindredModel) {
            // Replaces the options read by the relate_lr picker.
            datas = ((KindredModel) o).getData();
        } else if (o instanceof HttpSuccessModel) {
            Toast.makeText(mContext, ((HttpSuccessModel) o).getMsg(), Toast.LENGTH_SHORT).show();
            // A success reply follows the editKid call made on save, so the screen closes once the
            // edit is accepted.
            finish();
        }
    }
}
