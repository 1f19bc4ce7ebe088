/*
 * A ScrollView with no behaviour of its own. The three constructors pass straight to ScrollView,
 * and layout inflation calls the one that takes an AttributeSet.
 */
package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 简历页的滚动容器（布局中以全类名使用）。
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
