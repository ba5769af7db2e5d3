/*
 * Sends the contact list request and the two kinds of contact detail request through
 * BasePresenter.post; each answer reaches the listener as the named model, or as HttpErrorModel
 * when the code isn't "200".
 */
package com.ixrivan.presenter;

import com.ixrivan.model.AddressBookListModel;
import com.ixrivan.model.ManagerDetailModel;
import com.ixrivan.model.TeacherDetailModel;

public class AddressBookPresenter extends BasePresenter {

    public AddressBookPresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void getList() {
        post("contact/list", AddressBookListModel.class);
    }

    public void getManagerDetail(String id) {
        post("contact/managerDetail", ManagerDetailModel.class, "id", id);
    }

    public void getTeacherDetail(String id) {
        post("contact/teacherDetail", TeacherDetailModel.class, "id", id);
    }
}
