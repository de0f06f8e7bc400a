package com.bradatia.www.zhiguo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a count; shows nothing but its background at 0.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessageCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
    }
}
