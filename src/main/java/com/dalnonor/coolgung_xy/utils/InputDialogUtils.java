/*
 * Shows two kinds of AlertDialog, a one-line text input and a tap-to-pick list, and hands the
 * result to one shared OneStringCB. Set the callback through OneStringCallBack before the user
 * taps a dialog's button. Each dialog passes its own msg back with the text, so one callback can
 * tell several open points apart.
 */
package com.dalnonor.coolgung_xy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dalnonor.coolgung_xy.callback.OneStringCB;

/**
 * 输入/选择对话框：结果通过 OneStringCallBack 设置的回调返回，msg 为打开对话框时给的标记。
 */
public class InputDialogUtils {

    private Context context;
    /**
     * One callback serves both dialogs, and a later OneStringCallBack replaces it. While it is
     * null, taps only close the dialog.
     */
    private OneStringCB oneStringCB;

    public InputDialogUtils(Context context) {
        this.context = context;
    }

    /**
     * 与 HttpUtils 的各 CallBack 一样只保存回调，msg 不参与分发。
     */
    public void OneStringCallBack(String msg, OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    /**
     * 单行输入框，点“确定”把输入的文字连同 msg 交给回调。
     */
    public void oneStringDialog(String title, String hint, final String msg) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (oneStringCB != null) {
                            oneStringCB.send(msg, editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 列表选择，点中的一项连同 msg 交给回调。
     */
    public void showAlertDialog(final String[] items, final String msg) {
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (oneStringCB != null) {
                            // which is the index of the tapped row in items, so the callback gets
                            // the shown text and not its position.
                            oneStringCB.send(msg, items[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
