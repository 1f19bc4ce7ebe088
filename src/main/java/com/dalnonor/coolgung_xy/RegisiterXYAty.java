/*
 * Shows a static agreement screen. onCreate inflates the layout and then calls initView, which
 * finds the header views, sets the title text and hands clicks on the back area to this activity,
 * whose onClick closes the screen.
 */
package com.dalnonor.coolgung_xy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 注册协议：注册页点“注册协议”打开，显示协议全文。
 */
public class RegisiterXYAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regisiter_xy_aty);
        // Must run after setContentView, because findViewById in initView searches the layout
        // inflated on the line before.
        initView();
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("注册协议");
        backLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
