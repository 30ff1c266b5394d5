/*
 * An overscroll edge effect whose draw paints nothing on the canvas, so no glow shows at a scroll
 * edge.
 */
package com.lannetro.mkinv.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

public class CustomEdgeEffect extends EdgeEffect {
    public CustomEdgeEffect(Context context) {
        super(context);
    }

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }
}
