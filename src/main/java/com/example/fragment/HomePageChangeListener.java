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

            case 0:
                homeFragment.firstButton.setChecked(true);
                break;
            case 1:
                homeFragment.thirdButton.setChecked(true);
                break;
        }		}

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
