package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for CommonTitleBar, which no registry serves: a bar that is its right text, set by
 * android:text; a tap calls the listener with ACTION_RIGHT_TEXT.
 */
public class CommonTitleBar extends TextView implements View.OnClickListener {
    public static final int ACTION_RIGHT_TEXT = 3;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.END);
        setOnClickListener(this);
    }

    public TextView getRightTextView() {
        // Returns the bar itself, while CommonTitleBar's right text is a child view among its
        // other parts.
        return this;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, null);
        }
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
