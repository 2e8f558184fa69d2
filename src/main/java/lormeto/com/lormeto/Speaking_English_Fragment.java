/*
 * Hosts the speaking tabs by handing Speaking_TabsPagerAdapter to Tabs_Activity's pager.
 */
package lormeto.com.lormeto;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Speaking_English_Fragment extends Tabs_Activity {
	@Override
	protected FragmentPagerAdapter adapter(FragmentManager fm) {
		return new Speaking_TabsPagerAdapter(fm);
	}
}
