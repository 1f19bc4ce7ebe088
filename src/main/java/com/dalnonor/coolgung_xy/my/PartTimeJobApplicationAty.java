/*
 * Shows a screen titled 兼职申请 with a tab strip over swipeable pages, and the back row closes the
 * screen. PartTimeJobTabAdp supplies the pages through the support FragmentManager. onCreate calls
 * setContentView before initView because the findViewById calls only find views once the layout is
 * inflated.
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
import com.dalnonor.coolgung_xy.my.parttimejob.PartTimeJobTabAdp;

public class PartTimeJobApplicationAty extends AppCompatActivity implements View.OnClickListener {

    //返回
    private LinearLayout backLL;
    private TextView titleText;
    private Context context = this;
    //tabLayout
    private TabLayout mPartTimeJobTab;
    //辅助
    private ViewPager mPartTimeJobView;
    //adapter
    private PartTimeJobTabAdp myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_job_application_aty);
        initView();

    }

    private void initView() {

        // The adapter is built on the support FragmentManager, so the pages it returns live as
        // fragments of this activity.
        myAdapter = new PartTimeJobTabAdp(getSupportFragmentManager());
        mPartTimeJobTab = findViewById(R.id.mPartTimeJobTab);
        mPartTimeJobView = findViewById(R.id.mPartTimeJobView);
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        backLL.setOnClickListener(this);
        titleText.setText("兼职申请");

        mPartTimeJobView.setAdapter(myAdapter);
        // The tabs are linked after setAdapter, so they can be filled from this adapter's pages at
        // once; each tab selects the page at the same index.
        mPartTimeJobTab.setupWithViewPager(mPartTimeJobView);

    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled; a click from any other view matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }


}
