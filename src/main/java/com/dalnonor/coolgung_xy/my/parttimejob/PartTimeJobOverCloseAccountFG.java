package com.dalnonor.coolgung_xy.my.parttimejob;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class PartTimeJobOverCloseAccountFG extends Fragment {


    public PartTimeJobOverCloseAccountFG() {
        // Required empty public constructor
    }


    /**
     * This is tab 4 (已结算), the last page. attachToRoot stays false because the fragment manager
     * attaches the inflated view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_time_job_over_close_account_fg, container, false);
    }

}
