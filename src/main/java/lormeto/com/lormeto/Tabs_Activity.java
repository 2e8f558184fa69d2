/*
 * Base for the tab screens. onCreate sets the list_fragment layout, hides the action bar when it
 * can, and gives the pager whatever adapter the subclass builds.
 */
package lormeto.com.lormeto;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/** Host screen: one ViewPager showing the pages of adapter(). */
public abstract class Tabs_Activity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_fragment);
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// The support fragment manager is needed because the adapters are support-library
		// FragmentPagerAdapters.
		pager.setAdapter(adapter(getSupportFragmentManager()));
	}

	protected abstract FragmentPagerAdapter adapter(FragmentManager fm);
}
