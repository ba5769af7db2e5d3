/*
 * Wraps a list whose entries each hold only a name string; the relation choices are just these
 * names, with no id.
 */
package com.ixrivan.model;

import java.util.List;

/** MinePresenter.getKindredList: the relations a parent can pick. */
public class KindredModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
