/*
 * Sends the circle requests through BasePresenter.post: posts listed by page and label, likes,
 * deletion, details, comments, label lists, adding or removing labels, and new posts. Every value
 * goes as a form string, so ints are turned into text and the class id list into JSON first.
 */
package com.ixrivan.presenter;

import com.ixrivan.model.AddLabelListModel;
import com.ixrivan.model.AddLabelModel;
import com.ixrivan.model.CircleDetailModel;
import com.ixrivan.model.CircleListModel;
import com.ixrivan.model.CirclePraiseModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.LabelInfoModel;
import com.ixrivan.model.LabelListModel;

import java.util.List;

public class CirclePresenter extends BasePresenter {

    public CirclePresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void labelInfo(String labelId) {
        post("circle/labelInfo", LabelInfoModel.class, "label_id", labelId);
    }

    /** Pages of 10 from 1; an empty labelId gives every label's posts. */
    public void getGroupList(int page, String labelId) {
        // page goes as its decimal text, e.g. 2 becomes "2"; a null labelId is sent as "", the
        // same as an empty one.
        post("circle/groupList", CircleListModel.class, "page", String.valueOf(page), "label_id", labelId);
    }

    /** praise "1" likes, "0" takes the like back. */
    public void GroupPraise(String praise, String groupId) {
        post("circle/praise", CirclePraiseModel.class, "praise", praise, "group_id", groupId);
    }

    public void DeleteGroup(String groupId) {
        post("circle/delete", HttpSuccessModel.class, "group_id", groupId);
    }

    public void getGroupDetail(String groupId) {
        post("circle/detail", CircleDetailModel.class, "group_id", groupId);
    }

    public void addComment(String groupId, String content) {
        post("circle/addComment", HttpSuccessModel.class, "group_id", groupId, "content", content);
    }

    public void getLabelList() {
        post("circle/labelList", LabelListModel.class);
    }

    public void getGroupLabelList() {
        post("circle/groupLabelList", AddLabelListModel.class);
    }

    public void addLabel(String name) {
        post("circle/addLabel", AddLabelModel.class, "name", name);
    }

    /** ids in List.toString() form, e.g. "[3, 7]". */
    public void removeLabel(String ids) {
        // ids is sent as given, so the caller builds the bracketed text.
        post("circle/removeLabel", HttpSuccessModel.class, "ids", ids);
    }

    /** res: JSON array of picture or video URLs; resType "0" pictures, "1" video. */
    public void addGroup(String res, String content, String labelId, List<String> classIds, String resType, String className) {
        // classIds goes as Gson JSON, e.g. ["3","7"] for two ids; a null list becomes the text
        // "null".
        post("circle/add", HttpSuccessModel.class, "res", res, "content", content, "label_id", labelId,
                "class_ids", gson.toJson(classIds), "res_type", resType, "class_name", className);
    }
}
