/*
 * Shows one user photo with its review status and the user's name. newInstance stores the
 * UserPhoto as a parcelable argument, and onCreate reads it back. onCreateView inflates the
 * layout, then onViewCreated makes an accessibility announcement and calls setUpViews to fill the
 * views. The background is tinted by status: yellow for PENDING, red for REJECTED and white for
 * anything else.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.tallato.sdk.model.common.User;

public class V3_PhotoFragment extends Fragment {

    private final String TAG = getClass().getSimpleName();
    private static final String ARG_PHOTO = "PHOTO";

    private UserPhoto userPhoto;

    private RelativeLayout container;
    private ImageView photo;
    private TextView status;
    private TextView name;

    public V3_PhotoFragment() {
        // Required empty public constructor
    }

    /**
     * Decodes base64 image data. It returns null when decoding throws, and BitmapFactory also
     * returns null for bytes it cannot read, so the ImageView is then left empty.
     */
    private Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Passing the photo through arguments lets it be restored when the system recreates the
     * fragment.
     */
    public static V3_PhotoFragment newInstance(UserPhoto responseString) {
        V3_PhotoFragment fragment = new V3_PhotoFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_PHOTO, responseString);
        fragment.setArguments(args);

        return fragment;
    }

    private void setUpViews(View v) {

        container = (RelativeLayout) v.findViewById(R.id.container);

        photo = (ImageView) v.findViewById(R.id.photo);
        status = (TextView) v.findViewById(R.id.status);

        name = (TextView) v.findViewById(R.id.name);

        // userPhoto and its status must be non-null here, so the fragment has to be created
        // through newInstance. A switch on a null string throws NullPointerException.
        switch (userPhoto.getStatus()) {
            case "PENDING":
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_yellow));
                break;

            case "REJECTED":
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_red));
                break;

            default:
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_white));
        }

        photo.setImageBitmap(StringToBitMap(userPhoto.getData()));
        status.setText(userPhoto.getStatus());

        // The name stays unset when no user info is available.
        User user = TallatoSDK.SDKUtility.getUserInfo();
        if (user != null)
            name.setText(user.getFullName());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userPhoto = getArguments().getParcelable(ARG_PHOTO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_v3__photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.announceForAccessibility(getResources().getString(R.string.v3_display_photo_voonly));

        setUpViews(view);
    }
}
