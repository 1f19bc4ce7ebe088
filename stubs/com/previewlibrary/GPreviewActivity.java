// Stand-in for previewlibrary's preview screen (com.previewlibrary.GPreviewActivity): pages the
// pictures GPreviewBuilder passes, loaded with ZoomMediaLoader's loader, with one dot per picture;
// a tap on a picture closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Pages the pictures from the intent over a black background, loads them through the loader set on
 * ZoomMediaLoader, marks the current page with a row of dots and closes on a tap; a missing list
 * gives an empty pager. Unlike previewlibrary, this stub shows each picture as a plain fitted
 * ImageView, with no pinch zoom and no opening animation from the thumbnail's bounds.
 */
public class GPreviewActivity extends Activity {
    static final String EXTRA_URLS = "imagePaths";
    static final String EXTRA_POSITION = "position";
    private ArrayList<String> urls;
    private TextView dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dots = new TextView(this);
        dots.setTextColor(Color.WHITE);
        dots.setPadding(0, 0, 0, (int) (24 * getResources().getDisplayMetrics().density));
        root.addView(dots, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, urls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager.setCurrentItem(position);
        showDots(position);
    }

    private void showDots(int current) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            text.append(i == 0 ? "" : " ").append(i == current ? "●" : "○");
        }
        dots.setText(text);
    }
}
