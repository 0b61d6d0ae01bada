/*
 * Activity for picking a site through three cascading lists. Choosing a city clears the district
 * and site lists and asks the presenter for that city's districts; choosing a district clears the
 * sites and asks for that district's sites. Choosing a site opens PasswordSetting with the site
 * and the phone from the starting intent. The presenter fills the lists and the location line
 * through the RegionSiteView callbacks. It is created in onCreate and assigns itself through
 * setPresenter, so presenter is already set when onStart and onStop forward to it.
 */
package com.norvefen.smartaed.admin.view.impl.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.model.remote.Region;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.smartaed.admin.presenter.SiteSelectionPresenter;
import com.norvefen.smartaed.admin.view.adapter.RegionAdapter;
import com.norvefen.smartaed.admin.view.adapter.SiteAdapter;
import com.norvefen.smartaed.admin.view.contract.RegionSiteView;
import com.norvefen.smartaed.admin.view.widget.SpacingItemDecoration;

import java.util.List;

/**
 * First login: city (selected by the located city code), district, then the user's site, which
 * goes on to PasswordSetting with the phone.
 */
public class SiteSelection extends ToolbarActivity implements RegionSiteView {

	/**
	 * The phone travels as the "phone" extra, and the site listener reads it back as the account.
	 */
	public static void start(Context context, String phone) {
		Intent intent = new Intent(context, SiteSelection.class);
		intent.putExtra("phone", phone);
		context.startActivity(intent);
	}

	private TextView mCity;
	/**
	 * The adapters exist from construction, so onCreate can attach their listeners before any data
	 * arrives.
	 */
	private RegionAdapter cityAdapter = new RegionAdapter();
	private RegionAdapter districtAdapter = new RegionAdapter();
	private SiteAdapter siteAdapter = new SiteAdapter();

	/**
	 * Null until the presenter's constructor calls setPresenter at the end of onCreate; the
	 * listeners and the onStart and onStop calls all rely on it.
	 */
	private SiteSelectionPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCity = findViewById(R.id.text_location_city);
		// Cities and districts are laid out five to a row, while sites are shown in a single
		// column.
		initList(R.id.recycler_city, cityAdapter, new GridLayoutManager(this, 5));
		initList(R.id.recycler_district, districtAdapter, new GridLayoutManager(this, 5));
		initList(R.id.recycler_site, siteAdapter, new LinearLayoutManager(this));
		cityAdapter.setSelectListener(new RegionAdapter.RegionSelectListener() {
			@Override
			public void onRegionSelected(int regionId) {
				// Both lower lists are emptied before the new districts load, so districts or
				// sites from the previous city never stay next to the new city's districts.
				districtAdapter.clear();
				siteAdapter.clearSites();
				presenter.loadDistricts(regionId);
			}
		});
		districtAdapter.setSelectListener(new RegionAdapter.RegionSelectListener() {
			@Override
			public void onRegionSelected(int regionId) {
				// Only the site list is cleared here, because the district list still belongs to
				// the selected city.
				siteAdapter.clearSites();
				presenter.loadSites(regionId);
			}
		});
		siteAdapter.setSelectListener(new SiteAdapter.SiteSelectListener() {
			@Override
			public void onSiteSelected(Site site) {
				PasswordSetting.PasswordSettingParams params = new PasswordSetting.PasswordSettingParams();
				params.site = site;
				// getStringExtra returns null if the activity was started without the "phone"
				// extra, and in that case the account is null.
				params.account = getIntent().getStringExtra("phone");
				PasswordSetting.start(SiteSelection.this, params);
			}
		});
		// the presenter registers itself through setPresenter
		new SiteSelectionPresenter(this, this);
	}

	/**
	 * Every list gets its layout manager and the same spacing decoration before its adapter is
	 * set.
	 */
	private void initList(int id, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
		RecyclerView list = findViewById(id);
		list.setLayoutManager(layoutManager);
		list.addItemDecoration(new SpacingItemDecoration(this));
		list.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		presenter.onStop();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_site_selection;
	}

	@Override
	protected int getTitleResId() {
		return R.string.select_site;
	}

	@Override
	public void showRegions(List<Region> regions) {
		cityAdapter.setRegions(regions);
	}

	@Override
	public void showChildRegions(List<Region> regions) {
		districtAdapter.setRegions(regions);
	}

	@Override
	public void showSites(List<Site> sites) {
		siteAdapter.setSites(sites);
	}

	/**
	 * The located city's name.
	 */
	@Override
	public void showCity(String city) {
		mCity.setText(getString(R.string.located_city, city));
	}

	/**
	 * The located city's code selects that city in the list.
	 */
	@Override
	public void selectCity(String cityCode) {
		// Only the city list is affected here; whether a matching code selects a row, and what
		// happens after that, is up to RegionAdapter.
		cityAdapter.selectByCityCode(cityCode);
	}

	@Override
	public void showLocating() {
		// The locating and failure texts share mCity with showCity, and whichever of them is
		// called last stays on screen.
		mCity.setText(R.string.locating);
	}

	@Override
	public void showLocationFailed() {
		mCity.setText(R.string.location_failed);
	}

	@Override
	public void setPresenter(SiteSelectionPresenter presenter) {
		this.presenter = presenter;
	}
}
