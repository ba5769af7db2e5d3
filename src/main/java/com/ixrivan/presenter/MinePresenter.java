/*
 * Sends the personal-page requests through BasePresenter.post: head picture change, children,
 * help, kindred, editing a child and password change; the changes answer with HttpSuccessModel.
 */
package com.ixrivan.presenter;

import com.ixrivan.model.HelpListModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.KidInfoModel;
import com.ixrivan.model.KidsListModel;
import com.ixrivan.model.KindredModel;

public class MinePresenter extends BasePresenter {

    public MinePresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void changeHeadPic(String url) {
        post("mine/changeHeadPic", HttpSuccessModel.class, "head_pic", url);
    }

    public void getMyKidsList() {
        post("mine/kidsList", KidsListModel.class);
    }

    public void getHelpList() {
        post("mine/helpList", HelpListModel.class);
    }

    public void getKidInfo(String id) {
        post("mine/kidInfo", KidInfoModel.class, "student_id", id);
    }

    public void getKindredList() {
        post("mine/kindredList", KindredModel.class);
    }

    /**
     * sex goes as decimal text, relation is sent under the kindred key, and any null value goes as
     * "".
     */
    public void editKid(String id, String headPic, int sex, String birthday, String relation) {
        post("mine/editKid", HttpSuccessModel.class, "student_id", id, "head_pic", headPic,
                "sex", String.valueOf(sex), "birthday", birthday, "kindred", relation);
    }

    public void changePwd(String oldPwd, String newPwd) {
        // Both passwords go in the form body exactly as given.
        post("mine/changePwd", HttpSuccessModel.class, "old_pwd", oldPwd, "new_pwd", newPwd);
    }
}
