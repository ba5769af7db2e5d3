package com.ixrivan.model;

/** CirclePresenter.GroupPraise: the post's praise after the like or unlike. */
public class CirclePraiseModel {
    private CircleListModel.DataBean.PraiseBean data;

    public CircleListModel.DataBean.PraiseBean getData() {
        return data;
    }
}
