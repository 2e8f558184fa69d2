/*
 * Supplies a single page: getCount returns 1, so the pager asks only for index 0, which gets a new
 * Easy_Reading_Fragment_Basic; any other index returns null.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Easy_Reading_TabsPagerAdapter 
extends FragmentPagerAdapter {

	public Easy_Reading_TabsPagerAdapter(FragmentManager fm) {
		super(fm);
		}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new Easy_Reading_Fragment_Basic();
		}
		return null;
	}

	@Override
	public int getCount() {
		return 1;
		}
}
