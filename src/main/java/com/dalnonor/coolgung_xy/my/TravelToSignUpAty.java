/*
 * Shows a screen titled 我的旅行 with a tab strip over swipeable pages supplied by TravelToSignUpAdp,
 * and the back row closes it. onCreate inflates the layout before initView, which looks up the
 * views, wires the pager to the tabs and sets the title.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.my.traveltosignup.TravelToSignUpAdp;

public class TravelToSignUpAty extends AppCompatActivity implements View.OnClickListener {

    //返回
    private LinearLayout backLL;
    private TextView titleText;
    private Context context = this;
    //tabLayout
    private TabLayout mTravelToSignUpTab;
    //辅助
    private ViewPager mTravelToSignUpView;
    //adapter
    private TravelToSignUpAdp myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_to_sign_up);
        initView();
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        mTravelToSignUpTab= findViewById(R.id.mTravelToSignUpTab);
        mTravelToSignUpView= findViewById(R.id.mTravelToSignUpView);
        //添加adapter
        myAdapter = new TravelToSignUpAdp(getSupportFragmentManager());
        mTravelToSignUpView.setAdapter(myAdapter);
        mTravelToSignUpTab.setupWithViewPager(mTravelToSignUpView);

        // The activity itself is the listener; onClick tells the views apart by id.
        backLL.setOnClickListener(this);
        titleText.setText("我的旅行");
    }

    @Override
    public void onClick(View view) {
        // Only backLL finishes the activity; any other id falls through the switch and is ignored.
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
