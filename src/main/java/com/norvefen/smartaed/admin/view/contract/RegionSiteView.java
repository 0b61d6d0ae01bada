package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.SiteSelectionPresenter;
import com.norvefen.smartaed.admin.data.model.remote.Region;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.androidbase.view.mvp.BaseView;

import java.util.List;

/**
 * View contract driven by SiteSelectionPresenter. Regions, child regions and sites each arrive
 * through their own callback, alongside messages, warnings and loading state.
 */
public interface RegionSiteView extends BaseView<SiteSelectionPresenter> {
    void showRegions(List<Region> regions);
    void showChildRegions(List<Region> regions);
    void showMessage(String msg);
    void showSites(List<Site> sites);
    void showWarning(String msg);
    void showLoading();
    void hideLoading();
}
