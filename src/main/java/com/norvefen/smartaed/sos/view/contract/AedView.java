/*
 * Contract a presenter uses to drive an AED list screen: it hands over AED entries and a count
 * string, and shows or hides a loading indicator.
 */
package com.norvefen.smartaed.sos.view.contract;

import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.presenter.AedListPresenter;

import java.util.List;

import com.norvefen.androidbase.view.mvp.BaseView;

public interface AedView  extends BaseView<AedListPresenter> {
    void showAedList(List<AEDInfo> aedInfoList);
    void showCount(String count);
    void showLoading();
    void hideLoading();
}
