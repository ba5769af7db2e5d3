/*
 * Fetches the managed class list and one class's detail through BasePresenter.post, sending the
 * class id as class_id.
 */
package com.ixrivan.presenter;

import com.ixrivan.model.ManageClassDetailModel;
import com.ixrivan.model.ManageClassListModel;

public class ManageClassPresenter extends BasePresenter {

    public ManageClassPresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void getList() {
        post("class/list", ManageClassListModel.class);
    }

    public void getDetail(String classId) {
        post("class/detail", ManageClassDetailModel.class, "class_id", classId);
    }
}
