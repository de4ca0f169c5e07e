/*
 * Builds the About screen: inflates its layout, sets the action bar title and wires two menu rows
 * to click listeners that each keep a reference back to this fragment. One listener opens
 * DeclareActivity and the other calls a_2. The resume and pause hooks pass the fixed name
 * "AboutFragment" to b_2.a and b_2.b.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raltara.app.dota2.R;
import com.umeng.a.b_2;

public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.about_fragment, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        getActivity().getActionBar().setTitle(R.string.dota_behind_about);

        RelativeLayout declareMenu = (RelativeLayout)view.findViewById(R.id.about_declare);
        declareMenu.setOnClickListener(new DeclareClickListener(this));
        RelativeLayout feedbackMenu = (RelativeLayout)view.findViewById(R.id.menu_feedback);
        feedbackMenu.setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.a("AboutFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b("AboutFragment");
    }
}
