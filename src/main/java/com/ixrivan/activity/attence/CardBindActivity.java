/*
 * Lets the user bind a card number to one of a student's parents. On start it reads the student id
 * from the intent and asks the presenter for that student's card data. When the card data reaches
 * onLoadComplete, it fills the header, notice and card list, then requests the parent list for the
 * same id. The parent picker sets identityId and identityType, and submit sends them with the
 * typed card number to the presenter's bind. A success reply toasts and closes the screen, and an
 * error reply only toasts.
 */
package com.ixrivan.activity.attence;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.CardStudentModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.ParentListModel;
import com.ixrivan.presenter.AttencePresenter;
import com.ixrivan.presenter.ILoadPVListener;

import java.util.ArrayList;
import java.util.List;

public class CardBindActivity extends AppCompatActivity implements ILoadPVListener {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.parent_name)
    TextView mParentName;
    @BindView(R.id.notice_tv)
    TextView mNoticeTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.band_view)
    LinearLayout mBandView;

    private AttencePresenter mPresenter;
    private Context mContext = this;

    private CardListAdapter mAdapter;

    /**
     * Starts empty so the adapter has a list when it is built; the card data reply later replaces
     * it.
     */
    private List<CardStudentModel.DataBean.CardBean> datas = new ArrayList<>();
    /**
     * Stays empty until the parent list reply arrives, so opening the picker before then shows no
     * options.
     */
    private List<ParentListModel.DataBean> parentList = new ArrayList<>();

    private String id;//接收的学生ID
    /**
     * Both stay empty strings until a parent is picked, so submitting first sends empty values to
     * bind.
     */
    private String identityId = "";//动态绑定身份id
    private String identityType = "";//动态绑定身份type
    private String cardNo = "";//绑定卡号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bind);
        // Views and the adapter are set up before initApi, so they exist before any presenter
        // reply uses them.
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,  Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);

        mCenterText.setText("考勤卡绑定");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CardListAdapter(R.layout.card_list_item,datas);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initApi() {
        // getStringExtra gives null when the intent has no "id" extra, and that null is passed to
        // both requests.
        id = getIntent().getStringExtra("id");

        mPresenter = new AttencePresenter(this);
        // Starts the chain: the card data reply is what triggers the parent list request.
        mPresenter.getCardStudent(id);

    }

    @OnClick({R.id.left_botton,R.id.select_card_person,R.id.submit_btn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.select_card_person:
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView<String>(this);
                // Names are added in parentList order, so a picker index also indexes parentList.
                final ArrayList<String> list = new ArrayList<>();

                for (int i=0;i<parentList.size();i++) {
                    list.add(parentList.get(i).getName());
                }

                //选项1
                pvOptions.setPicker(list);//添加数据源
                pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes the list captured above, which follows parentList
                        // order. The picked parent becomes the holder that submit sends.
                        mParentName.setText(list.get(options1));
                        identityId = parentList.get(options1).getId();
                        identityType = parentList.get(options1).getType();
                    }

                });
                pvOptions.show();
                break;
            case R.id.submit_btn:
                // Reads the card field inside mBandView and trims it, so " 12345678 " is sent as
                // "12345678".
                cardNo = ((EditText) mBandView.findViewById(R.id.card_no)).getText().toString().trim();
                // Sends whatever holder is selected at this moment, even if the card text is
                // empty.
                mPresenter.bind(identityId,identityType,cardNo);
                break;
        }
    }

    @Override
    public void onLoadComplete(Object obj) {
        if (obj instanceof HttpErrorModel) {
            Toast.makeText(mContext,((HttpErrorModel) obj).getMsg(),Toast.LENGTH_SHORT).show();
        } else if (obj instanceof CardStudentModel) {
            // Loads the student's head picture into mUserImg, cropped to a circle.
            Glide.with(mContext)
                    .load(((CardStudentModel) obj).getData().getStudent().getHead_pic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mUserImg);
            mUserName.setText(((CardStudentModel) obj).getData().getStudent().getName());
            // Appending an empty string turns a null cache value into the text null.
            mSchoolName.setText(CacheUtils.getInstance().loadCache(StaticDataUtils.schoolName)+"");

            // datas now points to the reply's list, no longer the list the adapter was built with,
            // so the new list is handed over below.
            datas = ((CardStudentModel) obj).getData().getList();
            // The notice depends on the card count: exactly 5 cards selects the second text, while
            // any other count (for example 3) selects the first.
            if (datas.size() != 5) {
                mNoticeTv.setText("提示：1.卡号为考勤卡背面8位数字，请认真核对考勤卡的卡号，避免卡号绑定错误。"+
                "2.每个用户最多只能绑定5张签到卡，如有丢失考勤卡请联系示例客服，客服电话：4000-000-000。");
            } else {
                mNoticeTv.setText("提示：1.每个用户最多只能绑定5张考勤卡。"+
                        "2.解绑之后如持卡人继续刷卡将是无效卡，APP将没有刷卡记录。"+
                        "3.如有丢失考勤卡请联系示例客服，客服电话：4000-000-000。");
            }

            // replaceData swaps the adapter's contents for the new list, and loadMoreComplete
            // resets the adapter's load-more state.
            mAdapter.replaceData(datas);
            mAdapter.loadMoreComplete();

            // The parent list is requested only after the card reply, so the picker gets options
            // only once both replies have arrived.
            mPresenter.getParentList(id);
        } else if (obj instanceof ParentListModel) {
            // Replaces the list the picker reads the next time it opens.
            parentList = ((ParentListModel) obj).getData();
        }else if (obj instanceof HttpSuccessModel) {
            Toast.makeText(mContext,((HttpSuccessModel) obj).getMsg(),Toast.LENGTH_SHORT).show();
            // Closes the screen after the bind succeeds, once its message has been shown.
            finish();
        }
    }
}
