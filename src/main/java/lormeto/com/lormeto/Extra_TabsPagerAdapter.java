/*
 * Maps pager positions 0 to 3 to the Travel, Idom, Special and Business speaking fragments,
 * creating a new fragment on each getItem call.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Extra_TabsPagerAdapter extends FragmentPagerAdapter {

	public Extra_TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new Speaking_Fragment_Travel();
		case 1:
			return new Speaking_Fragment_Idom();
		case 2:
			return new Speaking_Fragment_Special();
		case 3:
			return new Speaking_Fragment_Business();
		}
		// This line is not reached while getCount stays 4, so change the cases and getCount
		// together.
		return null;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
