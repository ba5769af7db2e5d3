package com.ixrivan.activity.jpush;

import android.content.Context;

// SKELETON
public class TagAliasOperatorHelper {
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
    }

    public static class TagAliasBean {
        public void setAction(int action) {
        }

        public void setAlias(String alias) {
        }

        public void setAliasAction(boolean aliasAction) {
        }
    }
}
