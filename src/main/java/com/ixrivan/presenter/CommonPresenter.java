/*
 * Wraps the caller's listener so that an IpListModel answer with data stores its api_url in the
 * cache before passing the answer on, and BasePresenter.api() reads that address for every later
 * post. getIpList goes to the setting's address through call rather than post, so it never depends
 * on a stored address.
 */
package com.ixrivan.presenter;

import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.IpListModel;
import com.ixrivan.model.LoginModel;
import com.ixrivan.model.VersionModel;

/** Address lookup, version check and sign-in. */
public class CommonPresenter extends BasePresenter {

    public CommonPresenter(final ILoadPVListener listener) {
        super(new ILoadPVListener() {
            @Override
            public void onLoadComplete(Object o) {
                // An answer without data, or an error model, leaves the stored address as it was;
                // every result still reaches the caller's listener.
                if (o instanceof IpListModel && ((IpListModel) o).getData() != null) {
                    CacheUtils.getInstance().saveCache(StaticDataUtils.apiUrl, ((IpListModel) o).getData().getApi_url());
                }
                listener.onLoadComplete(o);
            }
        });
    }

    /** Asks the server for the API address and keeps it for every later request. */
    public void getIpList() {
        call(Contacts.IP + "ip/list", IpListModel.class);
    }

    public void checkVersion() {
        post("common/checkVersion", VersionModel.class);
    }

    public void login(String account, String password) {
        post("login/password", LoginModel.class, "account", account, "password", password);
    }

    public void loginByCode(String mobile, String code) {
        post("login/code", LoginModel.class, "mobile", mobile, "code", code);
    }

    public void sendCode(String mobile) {
        post("login/sendCode", HttpSuccessModel.class, "mobile", mobile);
    }
}
