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
public class PartTimeJobAllFG extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * public and take no arguments.
     */
    public PartTimeJobAllFG() {
        // Required empty public constructor
    }


    /**
     * This is tab 0 (全部). attachToRoot is false because the fragment manager adds the view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_time_job_all_fg, container, false);
    }

}
