/*
 * Base presenter that logs any request error and shows the view a toast chosen by the error's
 * type.
 */
package com.norvefen.smartaed.commons.view;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import retrofit2.adapter.rxjava.HttpException;

import com.norvefen.androidbase.presenter.BasePresenter;
import com.norvefen.androidbase.view.mvp.BaseView;
import com.norvefen.resources.ResourceIds;

public abstract class ErrorHandlingPresenter<T extends BaseView> extends BasePresenter<T> {

    private static final String TAG = ErrorHandlingPresenter.class.getSimpleName();

    public ErrorHandlingPresenter(Context context, T mView) {
        super(context, mView);
    }

    @Override
    public void handleError(BaseView mView, Throwable th) {
        Log.e(TAG, "handleError", th);
        // Connection failures get the network message and XML parse failures get the parse-error
        // message. HTTP error responses show their own message text, and anything else gets the
        // generic unknown-error message.
        if (th instanceof IOException) {
            mView.showToast(ResourceIds.StringIds.NETWORK_REQUEST_IOEXCEPTION);
        } else if (th instanceof XmlPullParserException) {
            mView.showToast(ResourceIds.StringIds.NETWORK_REQUEST_RESULT_PARSE_ERROR);
        } else if (th instanceof HttpException) {
            mView.showToast(th.getMessage());
        } else {
            mView.showToast(ResourceIds.StringIds.UNKNOWN_EXCEPTION);
        }
    }

    public boolean isAdminApp() {
        // Uses the same package-name test that AppPrefs uses to pick the admin server.
        return context.getPackageName().contains("admin");
    }

}
