/*
 * A fragment that inflates fragment_my. type, tagg and typeList are static, so they belong to the
 * class rather than to any instance; every caller in the process shares and sees the same values
 * until the process ends.
 */
package com.dalnonor.coolgung_xy.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends Fragment {
    private static String type = "";
    private static int tagg;
    private static List<String> typeList = new ArrayList<>();

    public static int getTagg() {
        return tagg;
    }

    public static void setTagg(int tagg) {
        MyFragment.tagg = tagg;
    }

    public static void addList(String type) {
        typeList.add(type);
    }

    /**
     * Returns null only when the list is empty. Otherwise index must lie within the list, or get
     * throws IndexOutOfBoundsException.
     */
    public static String getList(int index) {
        if (typeList.size() > 0) {
            return typeList.get(index);
        } else {
            return null;
        }
    }

    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        MyFragment.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my, container, false);
    }
}
