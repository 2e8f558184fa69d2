/*
 * Hosts the three basic listening chapters by handing Listen_Basic_TabsPagerAdapter to
 * Tabs_Activity.
 */
package lormeto.com.lormeto;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Listen_Fragment_Basic extends Tabs_Activity {
	@Override
	protected FragmentPagerAdapter adapter(FragmentManager fm) {
		return new Listen_Basic_TabsPagerAdapter(fm);
	}
}
