/*
 * Shows the user's orders as tabbed pages, using a ViewPager backed by MyOrderTabLayoutAdp, which
 * receives the support fragment manager. A TabLayout is bound to the pager so tabs and pages
 * switch together, and the back bar closes the screen.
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
import com.dalnonor.coolgung_xy.my.myorder.MyOrderTabLayoutAdp;

public class MyOrderForm extends AppCompatActivity implements View.OnClickListener{

    private Context context = this;
    //返回 标题
    private LinearLayout backLL;
    private TextView titleText;
    //主体
    private ViewPager mMyOrderView;
    private TabLayout mMyOrderTab;
    private MyOrderTabLayoutAdp myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_form);
        initView();
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        mMyOrderView = (ViewPager) findViewById(R.id.mMyOrderView);
        mMyOrderTab = (TabLayout) findViewById(R.id.mMyOrderTab);
        myAdapter = new MyOrderTabLayoutAdp(getSupportFragmentManager());
        mMyOrderView.setAdapter(myAdapter);
        // Called after the adapter is set, so the TabLayout can build its tabs from the pager's
        // adapter.
        mMyOrderTab.setupWithViewPager(mMyOrderView);

        backLL.setOnClickListener(this);
        titleText.setText("我的订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
        }
    }
}
