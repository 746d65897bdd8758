/*
 * Feeds V3QrFragment pages to a view pager, one page for each pass string. The constructor that is
 * called fixes the payload type for every page. A list of strings gives IATA pages, and a single
 * string gives one encrypted page.
 */
package co.tallato.sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Adapter for the viewpager of QR passes.
 */

class V3ViewPagerAdapter extends FragmentStatePagerAdapter {


    private static final int ENCRYPTED_PAYLOAD = 0;
    private static final int IATA_PAYLOAD = 1;

    //Logging variables
    public static String TAG = "V3ViewPagerAdapter";

    private int typeOfQr;

    //QR passes that need to be generated
    private ArrayList<String> qrPasses;

    V3ViewPagerAdapter(FragmentManager fm, ArrayList<String> qrPasses) {
        super(fm);
        this.qrPasses = qrPasses;
        this.typeOfQr = IATA_PAYLOAD;
    }

    V3ViewPagerAdapter(FragmentManager fm, String qrPass) {
        super(fm);
        // A single pass is wrapped in a one-item list, so getCount and getItem handle both cases
        // the same way.
        this.qrPasses = new ArrayList<>();
        qrPasses.add(qrPass);
        this.typeOfQr = ENCRYPTED_PAYLOAD;
    }

    public static V3ViewPagerAdapter newEncryptedPager(FragmentManager fm, String qrString){
        return new V3ViewPagerAdapter(fm, qrString);
    }

    public static V3ViewPagerAdapter newIATAPager(FragmentManager fm, ArrayList<String> qrStrings){
        return new V3ViewPagerAdapter(fm, qrStrings);
    }


    @Override
    public int getCount() {
        return qrPasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. For example, with three IATA strings, position 2
        // gets the third string with type 1.
        return V3QrFragment.newInstance(qrPasses.get(position), typeOfQr);
    }
}
