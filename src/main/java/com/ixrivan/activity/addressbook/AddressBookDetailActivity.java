/*
 * Shows one contact's profile. onCreate binds the views and sets the title, then reads the id and
 * type extras and asks AddressBookPresenter for a director's or a teacher's details. The presenter
 * answers through onLoadComplete, which dispatches on the result's class to fill in the avatar,
 * name and mobile, plus the class list for teachers. The call button opens the dialer with the
 * number currently shown.
 */
package com.ixrivan.activity.addressbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.ManagerDetailModel;
import com.ixrivan.model.TeacherDetailModel;
import com.ixrivan.presenter.AddressBookPresenter;
import com.ixrivan.presenter.ILoadPVListener;

public class AddressBookDetailActivity extends AppCompatActivity implements ILoadPVListener{

    private Context mContext = AddressBookDetailActivity.this;
    private AddressBookPresenter mPresenter;
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.class_info)
    LinearLayout mClassInfo;
    @BindView(R.id.class_name)
    TextView mClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_detial);
        // initUI must run before initApi, because initApi hides mClassInfo and so needs the bound
        // views.
        initUI();
        initApi();
    }

    private void initUI(){
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"),0);
        Utils.setAndroidNativeLightStatusBar(this,true);

        mCenterText.setText("个人信息");
    }

    private void initApi(){
        String id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");
        mPresenter = new AddressBookPresenter(this);
        // Only the exact type director takes the manager path, and the class row is hidden right
        // away. Any other type is loaded as a teacher.
        if (type.equals("director")){
            mPresenter.getManagerDetail(id);
            mClassInfo.setVisibility(View.GONE);
        }
        else{
            mPresenter.getTeacherDetail(id);
        }
    }

    @OnClick({R.id.left_botton,R.id.call})
    void click(View v){
        switch (v.getId()){
            case R.id.left_botton:
                finish();
                break;
            case R.id.call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read back from the on-screen text, so it is whatever
                // onLoadComplete last set. ACTION_DIAL only fills in the dialer, so no call
                // permission is needed.
                intent.setData(Uri.parse("tel:" + mMobile.getText().toString()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadComplete(Object t) {
        // An error result only shows its message as a toast, and the fields keep their current
        // content.
        if (t instanceof HttpErrorModel){
            Toast.makeText(mContext,((HttpErrorModel) t).getMsg(),Toast.LENGTH_SHORT).show();
        }
        else if (t instanceof ManagerDetailModel){
            // CircleCrop makes Glide draw the head picture as a circle.
            Glide.with(mContext).load(((ManagerDetailModel) t).getData().getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mUserImg);
            mUserName.setText(((ManagerDetailModel) t).getData().getName());
            mMobile.setText(((ManagerDetailModel) t).getData().getMobile());
        }
        else if (t instanceof TeacherDetailModel){
            Glide.with(mContext).load(((TeacherDetailModel) t).getData().getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mUserImg);
            mUserName.setText(((TeacherDetailModel) t).getData().getName());
            mMobile.setText(((TeacherDetailModel) t).getData().getMobile());

            // Class names are joined with a comma after each one, and the last comma is cut off:
            // classes A and B build A,B, and then show as A,B. An empty list leaves an empty
            // string, and the class row is hidden instead.
            String classNames = "";
            for (int i = 0; i < ((TeacherDetailModel) t).getData().getClassList().size(); i++) {
                classNames += ((TeacherDetailModel) t).getData().getClassList().get(i).getName() + ",";
            }
            if (classNames.length() > 0){
                mClassName.setText(classNames.substring(0,classNames.length() - 1));
            }
            else{
                mClassInfo.setVisibility(View.GONE);
            }
        }
    }
}
