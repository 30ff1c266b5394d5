package com.lannetro.mkinv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A minus button, the count and a plus button in one row. The buttons change the count by one,
 * never below 0, and report each new count to the callback.
 */
public class ValueCounterView extends LinearLayout {

    /**
     * Receives the count after each change made with the buttons.
     */
    public interface Callback {
        void onValueChanged(int value);
    }

    private TextView minus;
    private TextView count;
    private TextView plus;
    private int value = 0;
    private Callback callback;

    public ValueCounterView(Context context) {
        super(context);
        init(context);
    }

    public ValueCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ValueCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = createText(context, "-");
        count = createText(context, String.valueOf(value));
        plus = createText(context, "+");
        addView(minus);
        addView(count);
        addView(plus);

        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value > 0) {
                    changeValue(value - 1);
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value + 1);
            }
        });
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        return textView;
    }

    private void changeValue(int newValue) {
        setValue(newValue);
        if (callback != null) {
            callback.onValueChanged(value);
        }
    }

    /**
     * Shows the count without calling the callback, so a binding can set it from the model.
     */
    public void setValue(int value) {
        this.value = value;
        count.setText(String.valueOf(this.value));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
