/*
 * Click listener for the About screen's declaration row. Each click starts DeclareActivity, using
 * the owning fragment's activity as the intent's context.
 */
package com.example.fragment;

import android.content.Intent;
import android.view.View;

import com.raltara.app.dota2.DeclareActivity;

class DeclareClickListener implements View.OnClickListener {
    final AboutFragment aboutFragment;

    DeclareClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(aboutFragment.getActivity(), DeclareActivity.class);
        aboutFragment.startActivity(intent);
    }
}
