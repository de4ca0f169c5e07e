/*
 * Keeps HomeFragment's radio buttons in step with its pager. When page 0 or 1 is selected, the
 * button for that index is checked. Other indexes and the scroll callbacks do nothing.
 */
package com.example.fragment;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  final HomeFragment homeFragment;  

  HomePageChangeListener(HomeFragment homeFragment) {
      this.homeFragment = homeFragment;
  }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position){

            case HomeFragment.PAGE_FIRST:
                homeFragment.firstButton.setChecked(true);
                break;
            case HomeFragment.PAGE_THIRD:
                homeFragment.thirdButton.setChecked(true);
                break;
        }		}

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
