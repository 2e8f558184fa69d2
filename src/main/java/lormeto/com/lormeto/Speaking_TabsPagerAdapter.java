/*
 * Maps pager positions 0, 1 and 2 to new Basic, Regular and Interview speaking fragments.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Speaking_TabsPagerAdapter extends FragmentPagerAdapter {

	public Speaking_TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new Speaking_Fragment_Basic();
		case 1:
			return new Speaking_Fragment_Regular();
		case 2:
			return new Speaking_Fragment_Interview();
		}
		// Any other position returns null, so getCount must match the cases.
		return null;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
