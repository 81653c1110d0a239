/*
 * Serves a list of fragments to a ViewPager and lets the whole list be swapped; getCount and
 * getItem treat a null list as zero pages.
 */
package com.beltevan.peixunku.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> mfragments;
	private FragmentManager fm;

	public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fm = fm;
		this.mfragments = fragments;
	}

	@Override
	public Fragment getItem(int pos) {
		return mfragments != null ? mfragments.get(pos) : null;
	}

	@Override
	public int getCount() {
		return mfragments != null ? mfragments.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes the pager rebuild all pages after
		// notifyDataSetChanged instead of keeping the old fragments.
		return POSITION_NONE;
	}

	public void setFragments(List<Fragment> fragments) {
		if (this.mfragments != null) {
			// Removes the old fragments and runs the removal at once, so the adapter cannot
			// reattach them when it looks up pages for the new list.
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : this.mfragments) {
				ft.remove(f);
			}
			ft.commit();
			fm.executePendingTransactions();
		}
		this.mfragments = fragments;
		notifyDataSetChanged();
	}
}
