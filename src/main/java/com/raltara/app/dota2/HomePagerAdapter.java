/*
 * Supplies the two home tabs to a ViewPager: position 0 is HomeFirstFragment and position 1 is
 * StrategyFragment.
 */
package com.raltara.app.dota2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.hometabfragment.HomeFirstFragment;
import com.example.hometabfragment.StrategyFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

	public static final int PAGE_COUNT = 2;

	public HomePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// getCount keeps positions at 0 and 1; any other position would return null.
		// FragmentPagerAdapter asks for an item only when it holds no fragment for that position,
		// so each tab is built once per fragment manager.
		Fragment fragment = null;
		switch (position) {
		case MainActivity.FIRST_TAB:
			fragment = new HomeFirstFragment();
			break;
		case MainActivity.SECOND_TAB:
			fragment = new StrategyFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

}
