/*
 * Builds in code, with no layout file, a centred horizontal row of a small spinner and a gray
 * label. Nothing in it reacts to refresh state.
 */
package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;

/**
 * 下拉刷新的头部（交给 EasyRefreshLayout.setRefreshHeadView）：一个小转圈加“正在刷新...”，
 * 刷新时由 EasyRefreshLayout 显示，刷新完成后隐藏。
 */
public class RefreshHeaderView extends LinearLayout {

    public RefreshHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels for this screen's density. The value pads the top and bottom,
        // and half of it separates the label from the spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        // Passing progressBarStyleSmall as the default style attribute gives the small spinner;
        // the null AttributeSet means no XML attributes apply.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText("正在刷新...");
        textView.setTextColor(getResources().getColor(R.color.colorTextGray));
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
