// Stand-in for com.github.florent37.shapeofview.shapes.CircleView, the name the layouts and
// Constant use. The served shapeofview (io.github.florent37:shapeofview) has it in package
// io.github.florent37.shapeofview; this class hands on to it.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

public class CircleView extends io.github.florent37.shapeofview.shapes.CircleView {

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
