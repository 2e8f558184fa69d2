/*
 * Fills Tabs_Activity's pager with the interview pages that TabsPagerAdapter_Interview provides.
 */
package lormeto.com.lormeto;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Interview_English_Fragment extends Tabs_Activity {
	@Override
	protected FragmentPagerAdapter adapter(FragmentManager fm) {
		return new TabsPagerAdapter_Interview(fm);
	}
}
