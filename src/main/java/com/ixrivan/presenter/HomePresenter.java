/*
 * Sends the home screen requests through BasePresenter.post: the module index, adverts and the
 * camera list.
 */
package com.ixrivan.presenter;

import com.ixrivan.model.AdvertListModel;
import com.ixrivan.model.CameraListModel;
import com.ixrivan.model.LanouIndexModel;

public class HomePresenter extends BasePresenter {

    public HomePresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void getLanouIndexModel() {
        post("home/index", LanouIndexModel.class);
    }

    /** Every module, for the "more" screen. */
    public void getMoreModule() {
        // Same path as getLanouIndexModel with is_all "1" added; both answers parse as
        // LanouIndexModel.
        post("home/index", LanouIndexModel.class, "is_all", "1");
    }

    public void getAdvert() {
        post("home/advert", AdvertListModel.class);
    }

    public void getCameraList() {
        post("home/cameraList", CameraListModel.class);
    }
}
