/*
 * Shows the referral-code screen by inflating activity_my_referral_code_aty; everything else is
 * left to AppCompatActivity's default lifecycle handling.
 */
package com.dalnonor.coolgung_xy.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.coolgung_xy.R;

/**
 * 推荐码界面
 */
public class MyReferralCodeAty extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referral_code_aty);
    }
}
