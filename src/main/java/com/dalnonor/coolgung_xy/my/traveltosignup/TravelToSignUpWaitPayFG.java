/*
 * A plain fragment with no fields or behavior; it shows the inflated
 * fragment_travel_to_sign_up_wait_pay_fg layout and nothing else.
 */
package com.dalnonor.coolgung_xy.my.traveltosignup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;

public class TravelToSignUpWaitPayFG extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, since the fragment manager adds the returned
        // view to the container.
        return inflater.inflate(R.layout.fragment_travel_to_sign_up_wait_pay_fg,container,false);
    }
}
