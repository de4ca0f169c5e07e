/*
 * Left menu for MainActivity, where each row is a clickable layout. A click either swaps the
 * content through MainActivity.switchContent, shows the recommend wall, or finishes the activity.
 * The selected state marks the current content row; home starts selected, matching the
 * HomeFragment that MainActivity shows first. The host must be MainActivity, because getActivity
 * is cast to it.
 */
package com.raltara.app.dota2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.fragment.AboutFragment;
import com.example.fragment.HeroFragment;
import com.example.fragment.HomeFragment;
import com.example.fragment.ObjectFragment;

import net.youmi.android.diy.DiyManager;

public class MenuFragment extends Fragment implements View.OnClickListener {

	RelativeLayout menuHome;
	RelativeLayout menuHero;
	RelativeLayout menuObject;

	RelativeLayout menuTopic;
	RelativeLayout menuAbout;
	RelativeLayout menuExit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.menufragment, container, false);
		menuHome = (RelativeLayout) view.findViewById(R.id.menu_home);
		menuHome.setOnClickListener(this);
		menuHero = (RelativeLayout) view.findViewById(R.id.menu_hero);
		menuHero.setOnClickListener(this);
		menuObject = (RelativeLayout) view.findViewById(R.id.menu_object);
		menuObject.setOnClickListener(this);
		menuTopic = (RelativeLayout) view.findViewById(R.id.menu_topic);
		menuTopic.setOnClickListener(this);

		menuAbout = (RelativeLayout) view.findViewById(R.id.menu_about);
		menuAbout.setOnClickListener(this);
		menuExit = (RelativeLayout) view.findViewById(R.id.menu_exit);
		menuExit.setOnClickListener(this);
		menuHome.setSelected(true);
		return view;
	}

	@Override
	public void onClick(View view) {

		// Stays null for the topic and exit rows, so those never change the content or the
		// selected row.
		Fragment fragment = null;
		switch (view.getId()) {
		case R.id.menu_home:
			fragment = new HomeFragment();
			// Clearing before setSelected leaves exactly one content row marked.
			clearSelection();
			menuHome.setSelected(true);
			break;
		case R.id.menu_object:
			fragment = new ObjectFragment();
			clearSelection();
			menuObject.setSelected(true);
			break;
		case R.id.menu_hero:
			fragment = new HeroFragment();
			clearSelection();
			menuHero.setSelected(true);
			break;
		case R.id.menu_about:
			fragment = new AboutFragment();
			clearSelection();
			menuAbout.setSelected(true);
			break;
		case R.id.menu_topic:
			// The menu is closed here via toggleMenu because no switchContent call follows to
			// close it.
			DiyManager.showRecommendWall(getActivity());
			((MainActivity) getActivity()).toggleMenu();
			break;
		case R.id.menu_exit:
			// The only way out of MainActivity, since its back handling never finishes it.
			getActivity().finish();
			break;
		}

		// Rebuild the activity's options menu for the selected content
		getActivity().invalidateOptionsMenu();

		if (fragment != null) {
			showFragment(fragment);
		}

	}

	/**
	 * Exit is never selected, so it is not cleared here.
	 */
	private void clearSelection() {
		menuObject.setSelected(false);
		menuHome.setSelected(false);
		menuHero.setSelected(false);
		menuTopic.setSelected(false);
		menuAbout.setSelected(false);
	}

	private void showFragment(Fragment fragment) {

		// getActivity is null once the fragment is detached, and then the switch is skipped.
		if (getActivity() != null) {
			((MainActivity) getActivity()).switchContent(fragment);
		}

	}

}
