// Stand-in for SmartRefreshLayout 1.x's BallPulseFooter: the mark shown below the content while
// more is loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends TextView {
    public BallPulseFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("● ● ●");
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        // The footer shows plainly in every style.
        return this;
    }
}
