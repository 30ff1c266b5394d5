/*
 * Reports a click on one item, or a request to delete it.
 */
package com.lannetro.mkinv.ui.callbacks;

public interface OnItemClicked<E> {

    void onItemClicked(E e);

    void onItemDelete(E e);
}
