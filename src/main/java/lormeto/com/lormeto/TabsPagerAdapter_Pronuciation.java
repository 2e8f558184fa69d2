/*
 * Supplies a view pager with one page: position 0 gets a new Pronunciation_Fragment_Basic, and
 * getCount reports a single tab.
 */
package lormeto.com.lormeto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter_Pronuciation extends FragmentPagerAdapter {
     
    public TabsPagerAdapter_Pronuciation(FragmentManager fm) {
        super(fm);
         
    }
 
    @Override
    public Fragment getItem(int index) {
     
        switch (index) {
        case 0:
            return new Pronunciation_Fragment_Basic();
       
        }
 
        // Indexes other than 0 get null; the count of 1 keeps the pager from requesting them.
        return null;
    }
     
    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 1;
    }
 
}
