/*
 * Wraps a focusable, full-width PopupWindow inflated from popup_bottom_option. setItemText fills
 * its list with tappable rows, setItemClickListener picks who hears the taps, and showPopupWindow
 * pins it to the bottom of the Activity's decor view and dims the window to half alpha. The
 * dismiss listener undoes the dim, so whether the popup closes through the cancel row, an outside
 * touch or dismiss(), the alpha returns to 1. Tapping an item does not close the popup.
 */
package com.dalnonor.coolgung_xy.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;

/**
 * 从屏幕底部弹出的选项框（分享到朋友/朋友圈、拍照/相册等），末尾一个“取消”。
 * 点中第 i 项回调 onItemClick(i)，是否关闭由调用方 dismiss。
 */
public class BottomPopupOption {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout itemsLL;
    private onPopupWindowItemClickListener itemClickListener;

    public BottomPopupOption(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_bottom_option, null);
        itemsLL = (LinearLayout) view.findViewById(R.id.popupItemsLL);
        view.findViewById(R.id.popupCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable together with outside-touchable lets a touch outside the popup
        // close it; the transparent color keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 按给出的顺序排列选项，位置从 0 起。
     */
    public void setItemText(String... items) {
        // Clearing first makes a second call replace the list instead of appending to it. Rows are
        // 50dp high, with a 1px divider between neighbours and none before the first row.
        itemsLL.removeAllViews();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(mContext.getResources().getColor(R.color.colorHintLine));
                itemsLL.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(mContext);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            // A final copy of the loop index for the listener, so each row reports its own
            // position; the third of three items reports 2.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            itemsLL.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 显示在当前界面底部，背景变暗。
     */
    public void showPopupWindow() {
        // The context must be an Activity here, because the decor view of its window serves as the
        // anchor.
        View parent = ((Activity) mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    public void dismiss() {
        // The guard means calling this on a popup that is not showing does nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }
}
