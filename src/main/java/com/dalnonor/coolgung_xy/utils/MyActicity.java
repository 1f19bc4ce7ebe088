/*
 * Base activity that exits the whole process when back is pressed twice within two seconds.
 */
package com.dalnonor.coolgung_xy.utils;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

public class MyActicity extends AppCompatActivity {
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the toast and records the
            // time. For example, presses at 10,000 ms and 11,500 ms exit, but a second press at
            // 12,500 ms only shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Back is consumed on both branches, so this key never reaches the default finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
