/*
 * Lets the user pick one label from a hot list and from their own list, add custom labels, and
 * return the choice to the caller. onCreate binds the views and reads the starting label from the
 * intent. Each onResume makes a new CirclePresenter and requests the label lists, and the reply
 * arrives in onLoadComplete, which fills the two flow layouts. A tap on a flow item goes to
 * onClick and records the choice, while the back and confirm buttons return it with result code
 * BACKPUBLISH. Focus on the label EditText decides whether the input bar or the confirm text is
 * shown, and taps outside the EditText remove that focus.
 */
package com.ixrivan.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.AddLabelListModel;
import com.ixrivan.model.AddLabelModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.presenter.CirclePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.widget.KingoitFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelActivity extends AppCompatActivity implements ILoadPVListener, KingoitFlowLayout.ItemClickListener {

    /**
     * The view fields are filled by SelectLabelActivity_ViewBinding during ButterKnife.bind in
     * initUI and are null before that.
     */
    TextView mCenterText;
    KingoitFlowLayout mHotFlowLayout;
    KingoitFlowLayout myFlowLayout;
    TextView mEditBtn;
    LinearLayout mLabelBottom;
    EditText mLabelEt;
    Button mAddBtn;
    TextView mConfrimTv;
    /**
     * Created anew in each onResume, so it is null until the first onResume.
     */
    private CirclePresenter mPresenter;
    private Context mContext = this;
    /**
     * Both lists are swapped for the model's lists on each load, and myLists then gets the extra
     * "-1" entry.
     */
    private List<AddLabelListModel.DataBean.LabelList> hotLists = new ArrayList<>();
    private List<AddLabelListModel.DataBean.LabelList> myLists = new ArrayList<>();
    /**
     * The current choice. It is returned by back and by confirm, and it is null when the caller
     * passed no extras.
     */
    private String label_id;
    private String label_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_label);
        initUI();
    }

    private void initUI() {
        // Binding must come first because EditTextListener below registers on mLabelEt.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("添加标签");
        // Starts from the caller's "labelId" and "labelName" extras, so going back without a new
        // tap returns the current label unchanged.
        label_id = getIntent().getStringExtra("labelId");
        label_name = getIntent().getStringExtra("labelName");
        EditTextListener();
    }

    private void initApi() {
        mPresenter = new CirclePresenter(this);
        mPresenter.getGroupLabelList();
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate fetches the lists again on return from
        // EditLabelActivity, so labels edited there show up.
        initApi();
        super.onResume();
    }

    /**
     * Reached through the binding's listeners for four ids. Back and confirm do the same thing:
     * they return the current label_id and label_name and finish.
     */
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_botton:
                intent.putExtra("label_id", label_id);
                intent.putExtra("label_name", label_name);
                setResult(StaticDataUtils.BACKPUBLISH, intent);
                finish();
                break;
            case R.id.edit_btn:
                startActivity(new Intent(mContext, EditLabelActivity.class));
                break;
            case R.id.add_btn:
                String labelName = mLabelEt.getText().toString();
                // Only an exactly empty string is rejected; a name of just spaces is sent as it
                // is.
                if (labelName.equals("")) {
                    Toast.makeText(mContext, "请输入需要添加的标签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing in the lists changes yet; success comes back as an AddLabelModel in
                // onLoadComplete.
                mPresenter.addLabel(labelName);
                break;
            case R.id.confrim_tv:
                intent.putExtra("label_id", label_id);
                intent.putExtra("label_name", label_name);
                setResult(StaticDataUtils.BACKPUBLISH, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadComplete(Object o) {
        if (o instanceof HttpErrorModel) { // 出错时不做处理
            return;
        } else if (o instanceof AddLabelListModel) {
            // The old lists are emptied, then the fields are pointed at the model's own lists.
            hotLists.clear();
            myLists.clear();
            AddLabelListModel model = (AddLabelListModel) o;
            hotLists = model.getData().getHotList();
            myLists = model.getData().getMyList();

            // Checked before the "-1" entry is appended; after that, the size would never be 0.
            // With no own labels the edit button is hidden.
            if (myLists.size() == 0) {
                mEditBtn.setVisibility(View.GONE);
            } else {
                mEditBtn.setVisibility(View.VISIBLE);
            }
            // LabelList is an inner class, so throwaway outer instances are built just to create
            // it. Its id "-1" is what onClick checks to open the input bar instead of choosing a
            // label.
            AddLabelListModel addLabelListModel = new AddLabelListModel();
            AddLabelListModel.DataBean dataBean = addLabelListModel.new DataBean();
            AddLabelListModel.DataBean.LabelList labelList = dataBean.new LabelList();
            labelList.setId("-1");
            labelList.setName("+ 自定义标签");
            myLists.add(labelList);
            // Passing this as the listener routes taps on either layout to onClick.
            mHotFlowLayout.showTag(hotLists, this);
            myFlowLayout.showTag(myLists, this);
        } else if (o instanceof AddLabelModel) {
            // Clearing focus hides the input bar and the keyboard through the focus listener; the
            // reload then shows the new label in the user's list.
            mLabelEt.clearFocus();
            mPresenter.getGroupLabelList();
        }

    }

    @Override
    public void onClick(String text, String id) {
        // The "-1" entry opens input and leaves the choice unchanged. Any other tap only records
        // the choice, and nothing is returned until back or confirm.
        if (id.equals("-1")) {
            mLabelBottom.setVisibility(View.VISIBLE);
            mLabelEt.requestFocus();
            Utils.openInputPad(this);
        } else {
            label_id = id;
            label_name = text;
        }
    }

    private void EditTextListener() {
        // While the EditText has focus, the input bar is shown and the confirm text hidden. When
        // focus leaves, this is reversed and the keyboard is closed.
        mLabelEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLabelBottom.setVisibility(View.VISIBLE);
                    mConfrimTv.setVisibility(View.GONE);
                } else {
                    mLabelBottom.setVisibility(View.GONE);
                    mConfrimTv.setVisibility(View.VISIBLE);
                    Utils.closeInputPad(SelectLabelActivity.this);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture decides once at its start, and the event is
        // always passed to super so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击输入框和添加按钮以外的区域时取消输入框焦点
            if (isShouldHideInput(getCurrentFocus(), ev) && !Utils.inRangeOfView(mAddBtn, ev)) {
                // Tapping the add button keeps focus, so the input bar stays visible while the add
                // runs.
                mLabelEt.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, using strict
     * comparisons, so a touch exactly on an edge counts as outside. For example, with left 40, top
     * 600, width 300 and height 80, a touch at (100, 650) gives false and one at (100, 700) gives
     * true. A null or non-EditText view gives false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.closeHttp();
    }
}
