/*
 * Hosts the story tabs by handing Story_TabsPagerAdapter to Tabs_Activity's pager.
 */
package lormeto.com.lormeto;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Story_English_Fragment extends Tabs_Activity {
	@Override
	protected FragmentPagerAdapter adapter(FragmentManager fm) {
		return new Story_TabsPagerAdapter(fm);
	}
}
