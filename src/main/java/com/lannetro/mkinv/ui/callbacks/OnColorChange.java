/*
 * Tells a listener which ColorModel the user selected.
 */
package com.lannetro.mkinv.ui.callbacks;

import com.lannetro.mkinv.repository.data.forPdf.ColorModel;

public interface OnColorChange {

    void onColorSelected(ColorModel colorModel);
}
