package com.ixrivan.model;

/** CirclePresenter.addLabel: the label was added. */
public class AddLabelModel {
}
