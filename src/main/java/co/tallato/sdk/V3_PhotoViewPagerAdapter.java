/*
 * Supplies a one-page pager. getCount returns 1, and getItem builds a new V3_PhotoFragment for the
 * constructor's photo whatever the position. FragmentStatePagerAdapter may call getItem again
 * after it destroys that page's fragment.
 */
package co.tallato.sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import timber.log.Timber;

public class V3_PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    public static String TAG = "V3_PhotoViewPagerAdapter";

    private UserPhoto userPhoto;
    private int typeOfQr;

    public V3_PhotoViewPagerAdapter(FragmentManager fm, UserPhoto responseString) {
        super(fm);
        this.userPhoto = responseString;
    }

    @Override
    public Fragment getItem(int position) {
        Timber.tag(TAG).d("getItem() called with: position = [" + position + "]");
        return V3_PhotoFragment.newInstance(userPhoto);
    }

    @Override
    public int getCount() {
        return 1;
    }

}
