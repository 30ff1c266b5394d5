/*
 * Receives a LiveData list of loaded items of type E.
 */
package com.lannetro.mkinv.ui.callbacks;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ItemCallbacks<E> {

    void onItemLoaded(LiveData<List<E>> list);
}
