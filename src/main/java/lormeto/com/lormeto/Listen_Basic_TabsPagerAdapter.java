/*
 * Maps pager positions 0, 1 and 2 to new basic listening chapter fragments 01, 02 and 03.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Listen_Basic_TabsPagerAdapter extends FragmentPagerAdapter {

	public Listen_Basic_TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new Listen_Fragment_Basic_Chapter01();
		case 1:
			return new Listen_Fragment_Basic_Chapter02();
		case 2:
			return new Listen_Fragment_Basic_Chapter03();
		}
		// Positions outside 0 to 2 return null, so getCount must stay in step with the cases.
		return null;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
