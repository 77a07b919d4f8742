/*
 * Shows the fragment_manager_activity layout with no logic of its own; newInstance builds it with
 * no arguments.
 */
package com.sybetra.music.training.homepage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybetra.music.training.R;

/**
 * 活动 tab of a manager.
 */
public class ManagerActivityFragment extends Fragment {

    public static ManagerActivityFragment newInstance() {
        return new ManagerActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_manager_activity, container, false);
    }
}
