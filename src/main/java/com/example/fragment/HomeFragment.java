/*
 * Hosts a ViewPager whose pages come from HomePagerAdapter through the child fragment manager, so
 * they are nested in this fragment. Pages 0 and 1 are kept in step with two radio buttons in both
 * directions. A button click moves the pager to its page, and HomePageChangeListener checks the
 * matching button when a page is selected. Resume and pause pass "HomeFragment" to b_2.a and
 * b_2.b.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.raltara.app.dota2.HomePagerAdapter;
import com.raltara.app.dota2.R;
import com.umeng.a.b_2;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Pager indexes for the two buttons. PAGE_THIRD is index 1, the second page.
     */
    public static final int PAGE_FIRST = 0;
    public static final int PAGE_THIRD = 1;
    private ViewPager viewPager;
    /**
     * Package-visible so that HomePageChangeListener can check these buttons.
     */
    RadioButton firstButton;
    RadioButton thirdButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homefragment, null);

        getActivity().getActionBar().setTitle(R.string.dota_behind_home);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        firstButton = (RadioButton)view.findViewById(R.id.first);
        thirdButton = (RadioButton)view.findViewById(R.id.third);
        firstButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Registered after the buttons are assigned, so the listener never reads unset fields.
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
        return view;

    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the two buttons fall through and change nothing.
        switch (view.getId()) {
            case R.id.first:
                viewPager.setCurrentItem(PAGE_FIRST);
                break;
            case R.id.third:
                viewPager.setCurrentItem(PAGE_THIRD);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        b_2.a("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b("HomeFragment");
    }
}
