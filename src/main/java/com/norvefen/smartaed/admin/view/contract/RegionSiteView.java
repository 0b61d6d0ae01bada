package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.SiteSelectionPresenter;
import com.norvefen.smartaed.admin.data.model.remote.Region;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.androidbase.view.mvp.BaseView;

import java.util.List;

/**
 * View contract driven by SiteSelectionPresenter. Regions, child regions and sites each arrive
 * through their own callback, alongside the located city and the locating state.
 */
public interface RegionSiteView extends BaseView<SiteSelectionPresenter> {
    void showRegions(List<Region> regions);
    void showChildRegions(List<Region> regions);
    void showCity(String city);
    void showSites(List<Site> sites);
    void selectCity(String cityCode);
    void showLocating();
    void showLocationFailed();
}
