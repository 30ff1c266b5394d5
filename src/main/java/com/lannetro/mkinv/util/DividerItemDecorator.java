/*
 * Draws the given divider drawable under each attached RecyclerView row except the last, after the
 * rows themselves are drawn. Each divider is inset on both sides by the padding plus one dimension
 * resource.
 */
package com.lannetro.mkinv.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.R;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    Context context;
    public DividerItemDecorator(Context context,Drawable divider) {
        this.context = context;
        mDivider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // The same _10sdp inset comes off both ends, so the divider is shorter than the row.
        left =left + context.getResources().getDimensionPixelSize(R.dimen._10sdp);
        right = right - context.getResources().getDimensionPixelSize(R.dimen._10sdp);

        int childCount = parent.getChildCount();
        // The loop stops at childCount - 2, so the last attached child gets no line. With zero or
        // one child nothing is drawn.
        for (int i = 0; i <= childCount-2; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts at the child's bottom edge plus its bottom margin. The height is the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
