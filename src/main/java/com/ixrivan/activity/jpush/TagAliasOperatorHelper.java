/*
 * Forwards alias settings to JPush. A caller fills a TagAliasBean through its setters and passes
 * it, with a sequence number, to handleAction on the shared instance.
 */
package com.ixrivan.activity.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/** Hands alias operations to the push SDK. */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // Only a set action that is also marked as an alias action reaches the SDK; every other
        // combination is ignored.
        if (bean.action == ACTION_SET && bean.isAliasAction) {
            // The sequence is passed along so that the SDK's result callback can be matched to
            // this call.
            JPushInterface.setAlias(context, sequence, bean.alias);
        }
    }

    public static class TagAliasBean {
        int action;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            this.isAliasAction = aliasAction;
        }
    }
}
