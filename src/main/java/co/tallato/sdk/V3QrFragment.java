/*
 * Shows one pass string as a 300 by 300 barcode image inside a fragment. The pass string and a
 * payload type come in through the arguments bundle built by newInstance and are read in onCreate.
 * The image is drawn once the view exists. A payload type of 0 takes the encrypted branch and any
 * other value takes the IATA branch. Aztec or QR format follows the organization's barcode
 * setting. While resumed, the fragment listens on the shared event bus, and a mini QR click
 * redraws encrypted codes.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import co.tallato.sdk.Api.ApiUtility;

import com.squareup.otto.Subscribe;

import java.util.GregorianCalendar;

import timber.log.Timber;

public class V3QrFragment extends Fragment {


    /**
     * Bundle keys shared by newInstance and onCreate, so the two must stay in step.
     */
    private static final String ARG_QR_STRING = "qrString";
    private static final String ARG_TYPE_OF_CODE = "typeOfCode";
    /**
     * Payload type values that must match the ones used by V3ViewPagerAdapter.
     */
    private static final int ENCRYPTED_PAYLOAD = 0;
    private static final int IATA_PAYLOAD = 1;

    //Tag for logging
    public static String TAG = V3QrFragment.class.getSimpleName();

    //Bitmaps for QR codes
    private Bitmap mQrCodeBitmap;

    //Dimensions to generate QR codes
    int mQrHeight;
    int mQrWidth;

    private String qrPass;
    private int typeOfCode;

    private ImageView qrHolder;

    public V3QrFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment V3QrFragment.
     */
    public static V3QrFragment newInstance(String qrPass, int typeOfCode) {
        // Values travel through the arguments bundle rather than the constructor, so they can be
        // read again in onCreate when the system recreates the fragment.
        V3QrFragment fragment = new V3QrFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QR_STRING, qrPass);
        args.putInt(ARG_TYPE_OF_CODE, typeOfCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has set qrHolder, which reGenerateQr needs before it can
        // draw.
        reGenerateQr();
        view.announceForAccessibility(getResources().getString(R.string.v3_displaying_qr_code_voonly));
    }

    private void reGenerateQr() {
        ApiUtility.getSFromCalendar(new GregorianCalendar());
        // Only 0 counts as encrypted, so a fragment made without arguments (type left at 0) also
        // takes this branch.
        if(typeOfCode == ENCRYPTED_PAYLOAD) {
            if (isAztec()) {
                qrHolder.setImageBitmap(QrBitmapFactory.createAztec(qrPass, 300, 300, null));
            } else {
                qrHolder.setImageBitmap(QrBitmapFactory.createQr(qrPass, 300, 300, true, null));
            }
        }else{
            if (isAztec()) {
                qrHolder.setImageBitmap(QrBitmapFactory.createIataAztec(qrPass, 300, 300));
            } else {
                qrHolder.setImageBitmap(QrBitmapFactory.createIataQr(qrPass, 300, 300));
            }
        }
    }

    public boolean isAztec() {
        try {
            // Any exception in this configuration chain, such as a missing step, is caught and
            // treated as not Aztec, so the QR format is the fallback.
            return "AZTEC".equalsIgnoreCase(TallatoSDK.SDKUtility.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().get_2dBarcodeType());
        } catch (Exception e) {
            return  false;
        }
    }

    @Subscribe
    public void miniQrClicked(MiniQrClickEvent qrClickEvent) {
        // IATA codes are left unchanged on click, and only the encrypted payload is redrawn.
        if(typeOfCode == ENCRYPTED_PAYLOAD) {
            Timber.tag(TAG).d("Updating QR with new time stamp");
            reGenerateQr();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, qrPass stays null and typeOfCode stays 0.
        if (getArguments() != null) {
            qrPass = getArguments().getString(ARG_QR_STRING);
            typeOfCode = getArguments().getInt(ARG_TYPE_OF_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_v3_qr2, container, false);
        qrHolder = (ImageView)view.findViewById(R.id.qrHolder);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mQrCodeBitmap != null) {
            mQrCodeBitmap.recycle();
            mQrCodeBitmap = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause and registering on resume means click events are only handled
        // while the fragment is in the foreground, when its view exists.
        V3ViewImpl.getEventBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        V3ViewImpl.getEventBus().register(this);
    }
}
