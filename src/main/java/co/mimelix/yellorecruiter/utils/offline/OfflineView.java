package co.mimelix.yellorecruiter.utils.offline;

import androidx.annotation.ColorRes;

import co.mimelix.yellorecruiter.views.BrandedToolbar;

/**
 * A screen whose toolbar shows whether the device is offline.
 */
public interface OfflineView {
    BrandedToolbar getToolbar();

    /**
     * color is a resource id, not a resolved color value.
     */
    void setStatusBarColor(BrandedToolbar toolbar, @ColorRes int color);
}
