/*
 * Shows the user's own labels in a flow layout in delete mode, removes tapped labels on screen,
 * and sends the removed ids to the server on confirm. onCreate asks the presenter for the label
 * list, and the presenter reports back through onLoadComplete, which fills the layout, shows an
 * error, or toasts and closes on success. Label taps arrive in onClick, which shrinks myLists and
 * grows removeList, and click reads removeList when confirm is pressed.
 */
package com.ixrivan.activity.circle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.AddLabelListModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.presenter.CirclePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.widget.KingoitFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EditLabelActivity extends AppCompatActivity implements ILoadPVListener, KingoitFlowLayout.ItemClickListener
{

    TextView mCenterText;
    private Context mContext = this;
    private CirclePresenter mPresenter;
    private List<AddLabelListModel.DataBean.LabelList> myLists = new ArrayList<>();
    /**
     * Ids of labels removed on screen so far, all sent together when confirm is pressed.
     */
    private List<String> removeList = new ArrayList<>();
    KingoitFlowLayout myFlowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_label);
        initApi();
        initUI();
    }

    private void initUI()
    {

        // Binding fills mCenterText and myFlowLayout and wires the click handler; those fields are
        // null until this runs.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("编辑我的标签");
    }

    private void initApi()
    {

        mPresenter = new CirclePresenter(this);
        mPresenter.getGroupLabelList();
    }

    void click(View v)
    {

        switch (v.getId())
        {
            case R.id.left_botton:
                finish();
                break;
            case R.id.confrim_tv:
                if (removeList.size() == 0)
                {
                    Toast.makeText(mContext, "当前没有需要删除的标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The ids are sent as the list's string form, so ids 3 and 7 become "[3, 7]".
                mPresenter.removeLabel(removeList.toString());
                break;
        }
    }

    @Override
    public void onLoadComplete(Object obj)
    {

        if (obj instanceof HttpErrorModel)
        {
            Toast.makeText(mContext, ((HttpErrorModel) obj).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (obj instanceof AddLabelListModel)
        {
            // Only the user's own list is kept, and the layout is redrawn from it in delete mode.
            myLists = ((AddLabelListModel) obj).getData().getMyList();
            myFlowLayout.setDeleteMode(true);
            myFlowLayout.showTag(myLists, this);
        } else if (obj instanceof HttpSuccessModel)
        {
            Toast.makeText(mContext, ((HttpSuccessModel) obj).getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(String label, String id)
    {
        // Each entry whose id matches is taken out of the shown list and its id recorded, then the
        // layout is redrawn from what remains.
        for (int i = 0; i < myLists.size(); i++)
        {
            if (myLists.get(i).getId().equals(id))
            {
                myLists.remove(i);
                removeList.add(id);
            }
        }
        myFlowLayout.showTag(myLists, this);
    }

    @Override
    protected void onDestroy()
    {

        super.onDestroy();
        // Hands cleanup of the presenter's HTTP handling to closeHttp once the screen is
        // destroyed.
        mPresenter.closeHttp();
    }
}
