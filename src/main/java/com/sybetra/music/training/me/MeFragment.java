/*
 * Shows the saved user's name and phone on the Me tab, and opens the profile and version screens
 * from two rows. Views are bound in onCreateView and their text is filled in onResume. onResume
 * therefore relies on onCreateView having run, and the text refreshes each time the fragment comes
 * back to the foreground.
 */
package com.sybetra.music.training.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.MeMyMessageActivity;
import com.sybetra.music.training.me.activity.MeVersionInfoActivity;

/**
 * 我的: the saved user's name and phone, and the rows to the profile and About pages.
 */
public class MeFragment extends Fragment {

    private TextView tvName;
    private TextView tvPhone;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the view to the container itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        // The listeners use getActivity at click time, when the fragment is attached.
        view.findViewById(R.id.tv_my_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MeMyMessageActivity.class));
            }
        });
        view.findViewById(R.id.tv_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MeVersionInfoActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on return, so a nickname changed on the profile page shows here too.
        User user = UserUtils.getUser(getActivity());
        // getUser falls back to an empty User, so user itself is never null here.
        tvName.setText(user.getName());
        tvPhone.setText(user.getPhone());
    }
}
