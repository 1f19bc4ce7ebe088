/*
 * Opens the recommendation-code screen by inflating activity_my_recommendation_code_aty and adds
 * no behaviour beyond AppCompatActivity's defaults.
 */
package com.dalnonor.coolgung_xy.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.coolgung_xy.R;

public class MyRecommendationCodeAty extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommendation_code_aty);
    }
}
