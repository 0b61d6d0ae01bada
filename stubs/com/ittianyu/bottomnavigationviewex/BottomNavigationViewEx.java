// Stand-in for BottomNavigationViewEx (com.ittianyu:bottomnavigationviewex), an extended
// BottomNavigationView. Built only on the public API of support design 28.0.0.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomNavigationViewEx extends BottomNavigationView {

    /** Selected-label sizes saved while animation is off, to restore them when it is turned on. */
    private final Map<TextView, Float> largeLabelSizes = new WeakHashMap<>();

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With animation off, the selected label keeps the size of the unselected one, so a
     * selection does not grow the label. Turning it on gives the selected label its own size back.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        for (int i = 0; i < getItemCount(); i++) {
            List<TextView> labels = new ArrayList<>();
            collectTextViews(getBottomNavigationItemView(i), labels);
            if (labels.size() < 2) {
                continue;
            }
            // the item view holds the small (unselected) label first, then the large one
            TextView small = labels.get(0);
            TextView large = labels.get(1);
            if (!enable) {
                if (!largeLabelSizes.containsKey(large)) {
                    largeLabelSizes.put(large, large.getTextSize());
                }
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            } else {
                Float saved = largeLabelSizes.remove(large);
                if (saved != null) {
                    large.setTextSize(TypedValue.COMPLEX_UNIT_PX, saved);
                }
            }
        }
        return this;
    }

    /** Off: every label is always shown. On: labels follow the design library's automatic mode. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Off: items keep their place and width when selected. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        for (int i = 0; i < getItemCount(); i++) {
            getBottomNavigationItemView(i).setShifting(enable);
        }
        return this;
    }

    /** The menu view: the first child of this view. */
    private BottomNavigationMenuView getBottomNavigationMenuView() {
        return (BottomNavigationMenuView) getChildAt(0);
    }

    /** The item view at the position, as laid out in the menu view. */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) getBottomNavigationMenuView().getChildAt(position);
    }

    private int getItemCount() {
        return getBottomNavigationMenuView().getChildCount();
    }

    /** Selects the menu item at the index, which runs the item-selected listener. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    private static void collectTextViews(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), out);
            }
        }
    }
}
