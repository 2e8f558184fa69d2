/*
 * Supplies a view pager with one page: position 0 gets a new Interview_Fragment_Basic, and
 * getCount reports a single tab.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter_Interview extends FragmentPagerAdapter {
     
    public TabsPagerAdapter_Interview(FragmentManager fm) {
        super(fm);
         
    }
 
    @Override
    public Fragment getItem(int index) {
     
        switch (index) {
        case 0:
            return new Interview_Fragment_Basic();
       
        }
 
        // Any index other than 0 gets null; a count of 1 keeps the pager from asking for one.
        return null;
    }
     
    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 1;
    }
 
}
