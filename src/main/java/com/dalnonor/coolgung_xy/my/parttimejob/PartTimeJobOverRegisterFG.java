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
public class PartTimeJobOverRegisterFG extends Fragment {


    public PartTimeJobOverRegisterFG() {
        // Required empty public constructor
    }


    /**
     * This is tab 1 (已报名). attachToRoot stays false because the fragment manager attaches the
     * inflated view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_time_job_over_register_fg, container, false);
    }

}
