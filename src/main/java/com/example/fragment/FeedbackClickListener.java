/*
 * Click listener for the feedback row. Each click builds a new a_2 from the fragment's activity
 * and calls its f method.
 */
package com.example.fragment;

import android.view.View;

import com.umeng.fb.a_2;

class FeedbackClickListener implements View.OnClickListener {
    final AboutFragment aboutFragment;

    FeedbackClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public void onClick(View v) {
        new a_2(aboutFragment.getActivity()).f();
    }
}
