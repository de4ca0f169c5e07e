/*
 * Builds the topic screen by inflating its layout. It then passes the view with id ad, the list
 * and a TopicAdActionListener to method a of a com.umeng.newxp.view.g built from the activity and
 * a newly created config. The context field is set first in onCreateView because that g
 * constructor takes it. Clicks on the header image only write a log line. Resume and pause pass
 * "adFragment", not the class name, to b_2.a and b_2.b.
 */
package com.example.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.raltara.app.dota2.R;
import com.umeng.a.b_2;

public class TopicFragment extends Fragment implements View.OnClickListener {
    // --------------------------------------------------------------------------------------------
    // Attributes
    // --------------------------------------------------------------------------------------------
    private Context context;

    // --------------------------------------------------------------------------------------------
    // Override methods
    // --------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.topic_fragment, null);
        initAds(view);
        return view;
    }

    private void initAds(View view) {
        getActivity().getActionBar().setTitle(R.string.dota_behind_topic);

        // Set on the static field before g is constructed, so it is already false when the call
        // below runs.
        com.umeng.newxp.b.a.j = false;
        ViewGroup container = (ViewGroup) view.findViewById(R.id.ad);
        ImageView imageView = (ImageView)view.findViewById(R.id.header);
        imageView.setOnClickListener(this);
        ListView listView = (ListView) view.findViewById(R.id.list);
        Log.e("dana", "------------------> before");
        com.umeng.newxp.c.a config = new com.umeng.newxp.c.a();
        // The listener keeps a reference to this fragment and handles the label callback described
        // in TopicAdActionListener.
        new com.umeng.newxp.view.g(context, config).a(container, listView, new TopicAdActionListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.a("adFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b("adFragment");
    }

    @Override
    public void onClick(View view) {
        Log.e("dana", "------------------> onClick");
    }
}
