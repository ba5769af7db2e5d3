/*
 * Sends the attendance requests through BasePresenter.post: a student's card data, the student's
 * parent list, binding a card number to a person, and the rank list.
 */
package com.ixrivan.presenter;

import com.ixrivan.model.CardStudentModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.ParentListModel;
import com.ixrivan.model.RankListModel;

public class AttencePresenter extends BasePresenter {

    public AttencePresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void getCardStudent(String studentId) {
        post("attence/cardStudent", CardStudentModel.class, "student_id", studentId);
    }

    public void getParentList(String studentId) {
        post("attence/parentList", ParentListModel.class, "student_id", studentId);
    }

    /**
     * The three values go as the form pairs identity_id, identity_type and card_no; a null value
     * is sent as an empty string, and the answer parses as HttpSuccessModel.
     */
    public void bind(String identityId, String identityType, String cardNo) {
        post("attence/bind", HttpSuccessModel.class, "identity_id", identityId, "identity_type", identityType,
                "card_no", cardNo);
    }

    public void getRankList() {
        post("attence/rankList", RankListModel.class);
    }
}
