// Stand-in for wenld banner's DefaultPageIndicator (com.wenld.wenldbanner), which no registry
// serves: the app only declares a field of this type, so a plain layout stands for it.
package com.wenld.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DefaultPageIndicator extends LinearLayout {
    public DefaultPageIndicator(Context context) {
        super(context);
    }

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
