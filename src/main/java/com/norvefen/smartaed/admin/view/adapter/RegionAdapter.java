/*
 * Shows a list of regions as single-text rows and keeps at most one row selected, stored as an
 * index. Taps and direct calls to selectPosition or selectByCityCode all go through
 * selectPosition. That method stores the index, passes the region's id to the listener, and
 * redraws every row so only the selected row has its selected state. Rows are created by
 * inflateRegion and filled by bindRegion, which RecyclerView reaches through onCreateViewHolder
 * and onBindViewHolder.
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
import com.norvefen.smartaed.admin.data.model.remote.Region;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionVH> {
    private List<Region> regions = new ArrayList<>();
    private RegionSelectListener selectListener;

    /**
     * NO_POSITION means no row is selected. setRegions does not reset this index, so it carries
     * over to the next list that is set.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public RegionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRegion(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RegionVH holder, int position) {
        bindRegion(holder, position);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        // In a list of 3, position 5 fails this check (5 > 2) and nothing changes. NO_POSITION
        // (-1) passes the check, clears the highlight and skips the listener.
        if (position > regions.size() - 1) return;
        selectedPosition = position;
        if (selectListener != null && selectedPosition != RecyclerView.NO_POSITION) {
            selectListener.onRegionSelected(regions.get(position).id);
        }
        // A full redraw is needed so that the previously selected row also loses its selected
        // state.
        notifyDataSetChanged();
    }

    public void selectByCityCode(String cityCode) {
        // cityCode must be non-null. Only the first region with an equal cityCode is selected, and
        // if none matches the selection is left as it was.
        for (int i = 0; i < regions.size(); i++) {
            if (cityCode.equals(regions.get(i).cityCode)) {
                selectPosition(i);
                break;
            }
        }
    }

    public void clear() {
        // This empties the list object itself, which after setRegions is the same list the caller
        // passed in.
        regions.clear();
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setSelectListener(RegionSelectListener listener) {
        this.selectListener = listener;
    }

    class RegionVH extends RecyclerView.ViewHolder {
        @BindView(R.id.text_region) TextView mText;
        public RegionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RegionVH inflateRegion(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_region, parent, false);
        return new RegionVH(view);
    }

    public void bindRegion(final RegionVH holder, int position) {
        holder.mText.setText(regions.get(position).name);
        // Sets the TextView's selected state only when this row's index equals the stored
        // selection.
        holder.mText.setSelected(position == selectedPosition);
        holder.mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so a row
                // that has moved reports its current index. A detached holder gives NO_POSITION,
                // which clears the selection.
                selectPosition(holder.getAdapterPosition());
            }
        });
    }

    public interface RegionSelectListener {
        void onRegionSelected(int regionId);
    }
}
