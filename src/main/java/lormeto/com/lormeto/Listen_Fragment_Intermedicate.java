/*
 * Hosts the three intermediate listening chapters by handing Listen_Intermedicate_TabsPagerAdapter
 * to Tabs_Activity's pager.
 */
package lormeto.com.lormeto;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Listen_Fragment_Intermedicate extends Tabs_Activity {
	@Override
	protected FragmentPagerAdapter adapter(FragmentManager fm) {
		return new Listen_Intermedicate_TabsPagerAdapter(fm);
	}
}
