/*
 * A screen that only inflates its layout in onCreate and has no logic of its own.
 */
package com.dalnonor.coolgung_xy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.coolgung_xy.R;

public class MessageCenterAty extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_aty);
    }
}
