/*
 * Shows the easy-reading pages in Tabs_Activity's pager by supplying an
 * Easy_Reading_TabsPagerAdapter.
 */
package lormeto.com.lormeto;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Easy_Reading_English_Fragment extends Tabs_Activity {
	@Override
	protected FragmentPagerAdapter adapter(FragmentManager fm) {
		return new Easy_Reading_TabsPagerAdapter(fm);
	}
}
