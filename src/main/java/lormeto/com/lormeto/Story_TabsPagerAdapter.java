/*
 * Feeds a ViewPager a single story tab: getCount reports one page, and getItem creates a new
 * Story_Fragment_Basic for index 0.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Story_TabsPagerAdapter extends FragmentPagerAdapter {
	public Story_TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		// Any index other than 0 returns null; a pager that respects getCount never asks for one.
		switch (index) {
		case 0:
			// Basic
			return new Story_Fragment_Basic();
		}
		return null;
	}

	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 1;
	}
}
