package com.ixrivan.presenter;

/**
 * Receives every presenter result on the main thread: the model on success, HttpErrorModel on
 * failure, HttpSuccessModel for a success without data.
 */
public interface ILoadPVListener {
    void onLoadComplete(Object o);
}
