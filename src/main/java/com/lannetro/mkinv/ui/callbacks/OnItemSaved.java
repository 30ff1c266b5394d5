/*
 * Signals, with no data, that an item has been saved.
 */
package com.lannetro.mkinv.ui.callbacks;

public interface OnItemSaved {
    void onItemSaved();
}
