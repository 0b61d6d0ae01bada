/*
 * Base class for presenters that keep a context and a view of type T. The constructor passes
 * itself to the view's setPresenter, so the view and presenter are linked as soon as the presenter
 * is built.
 */
package com.norvefen.androidbase.presenter;

import android.content.Context;
import android.util.Log;

import com.norvefen.androidbase.view.mvp.BaseView;

public abstract class BasePresenter<T extends BaseView> {
    private static final String TAG = BasePresenter.class.getSimpleName();

    public Context context;

    public T view;

    public BasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    public void onStart() {
        // nothing
    }

    public void onStop() {
        // nothing
    }

    public void handleError(BaseView view, Throwable e) {
        Log.e(TAG, "handleError", e);
    }
}
