/*
 * Robolectric installs this as the ImageDecoder shadow for SDK 28 and up. It replaces only the
 * native file-descriptor factory, routing it to the stream-based nCreate inherited from
 * ShadowImageDecoder.
 */
package co.tallato.userphoto;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric's legacy graphics (the only mode on Linux Arm) leave ImageDecoder's file-descriptor
 * constructor of SDK 35 unshadowed, so ImageView.setImageURI on a file fails in layout. This reads
 * the descriptor as a stream, which the legacy shadow decodes.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // The 16 KiB array is the read buffer the stream overload takes. The length argument goes
        // unused, so the stream reads from the descriptor's current position to its end.
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
