/*
 * Shows a list of sites as single-text rows with at most one row selected, held as an index into
 * the current list. Row taps call selectPosition, which stores the index, hands the chosen Site to
 * the listener and redraws every row. Callers can read the current choice back with
 * getSelectedSite. Replacing or clearing the list always resets the selection to NO_POSITION.
 */
package com.norvefen.smartaed.admin.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.model.remote.Site;

import java.util.ArrayList;
import java.util.List;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteVH> {
    private List<Site> sites = new ArrayList<>();
    private SiteSelectListener selectListener;

    /**
     * NO_POSITION means nothing is selected, and getSelectedSite then returns null.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public SiteVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateSite(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SiteVH holder, int position) {
        bindSite(holder, position);
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public void setSites(List<Site> sites) {
        this.sites = sites;
        // The selection is reset, so getSelectedSite returns null until a row is chosen again.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        // The listener gets the Site object itself. NO_POSITION only clears the highlight and does
        // not call the listener.
        if (selectListener != null && position != RecyclerView.NO_POSITION) {
            selectListener.onSiteSelected(sites.get(position));
        }
        notifyDataSetChanged();
    }

    public Site getSelectedSite() {
        // Looks up the site by the stored index, so the result follows the list as it is at the
        // moment of the call.
        return selectedPosition == RecyclerView.NO_POSITION ? null : sites.get(selectedPosition);
    }

    public void clearSites() {
        // This clears the list object passed to setSites, not a copy of it.
        sites.clear();
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setSelectListener(SiteSelectListener listener) {
        this.selectListener = listener;
    }

    class SiteVH extends RecyclerView.ViewHolder {
        @BindView(R.id.text_site) TextView mSite;
        public SiteVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SiteVH inflateSite(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_site, parent, false);
        return new SiteVH(view);
    }

    public void bindSite(final SiteVH holder, int position) {
        holder.mSite.setText(sites.get(position).name);
        holder.mSite.setSelected(position == selectedPosition);
        holder.mSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter position at tap time so a row that has moved since binding
                // reports its current index.
                selectPosition(holder.getAdapterPosition());
            }
        });
    }

    public interface SiteSelectListener {
        void onSiteSelected(Site site);
    }
}
