/*
 * Creates all four short-conversation tabs from one fragment class, giving each tab a different
 * key suffix.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Short_Conversation_TabsPagerAdapter extends FragmentPagerAdapter {

	public Short_Conversation_TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			// Page 0 uses the empty suffix and so reads the unsuffixed intent keys; pages 1 to 3
			// use "_02" to "_04".
			return Short_Conversation_Fragment_Basic.newInstance("");
		case 1:
			return Short_Conversation_Fragment_Basic.newInstance("_02");
		case 2:
			return Short_Conversation_Fragment_Basic.newInstance("_03");
		case 3:
			return Short_Conversation_Fragment_Basic.newInstance("_04");
		}
		return null;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
