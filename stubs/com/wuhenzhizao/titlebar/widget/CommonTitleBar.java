package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for CommonTitleBar, which no registry serves: a title bar with a right text, set by
 * android:text, whose tap calls the listener with ACTION_RIGHT_TEXT.
 */
public class CommonTitleBar extends FrameLayout {
    public static final int ACTION_RIGHT_TEXT = 3;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        rightTextView = new TextView(context);
        rightTextView.setText(array.getText(0));
        array.recycle();
        rightTextView.setPadding(30, 30, 30, 30);
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(v, ACTION_RIGHT_TEXT, null);
                }
            }
        });
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
