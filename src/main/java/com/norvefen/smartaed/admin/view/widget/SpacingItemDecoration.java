/*
 * Adds a fixed gap above every RecyclerView item and to the left of most of them, with the gap
 * size read once from a dimension resource.
 */
package com.norvefen.smartaed.admin.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvefen.smartaed.admin.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Context context) {
        float space = context.getResources().getDimension(R.dimen.margin_extra_small);
        spacing = (int) space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Positions 0, 5, 10 and so on get no left gap, and all other positions do. A view without
        // an adapter position yields -1, and -1 % 5 is -1, so it gets the left gap too.
        if (position % 5 == 0) {
            outRect.set(0, spacing, 0, 0);
        } else {
            outRect.set(spacing, spacing, 0, 0);
        }
    }
}
