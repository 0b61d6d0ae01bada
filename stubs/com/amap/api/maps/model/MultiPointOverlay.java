// Stand-in for the AMap class com.amap.api.maps.model.MultiPointOverlay, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A set of points drawn with one icon. setItems replaces the whole set; the map that made the
 * overlay overrides onItemsChanged() to redraw it.
 */
public class MultiPointOverlay {
    private final MultiPointOverlayOptions options;
    private List<MultiPointItem> items = Collections.emptyList();

    public MultiPointOverlay(MultiPointOverlayOptions options) {
        this.options = options;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = items == null
                ? Collections.<MultiPointItem>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(items));
        onItemsChanged();
    }

    /** The current items, in the order given to setItems. */
    public List<MultiPointItem> getItems() {
        return items;
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }

    protected void onItemsChanged() {
    }
}
