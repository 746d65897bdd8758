package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;

import com.google.zxing.WriterException;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * <p>QrBitmapFactory is responsible to be a factory for Bitmap you can create for QR-codes. The purpose
 * of this class is to package all conversion including atomic conversions of QR-code data to
 * Bitmap. This class is immutable and doesn't use anything other then static methods. This is
 * done to provide easy access to other classes.</p>
 *
 * @see Bitmap Used for creation of image
 */
public class QrBitmapFactory {

	/**
	 * Create a bitmap AZTEC code. It uses the BitMatrix created by the Encoder class. This BitMatrix
	 * is used to determine the color of a single pixel in the code.
	 *
	 * @param code      Base64 encoded data that is decoded and then encoded as AZTEC code
	 * @param maxWidth  the width of the image
	 * @param maxHeight the height of the image
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters, or null if it could not be created
	 */
	public static Bitmap createAztec(String code, int maxWidth, int maxHeight) {
		// Throws IllegalArgumentException on malformed Base64 before the try block, so bad input
		// propagates to the caller instead of returning null.
		byte[] tempBuffer = Base64.decode(code, Base64.DEFAULT);

		Bitmap bitmap = null;
		BitMatrix matrix;
		try {
			// Any encoder failure, including data too large for an Aztec symbol, is caught below
			// and leads to a null return.
			AztecCode aztec = Encoder.encode(tempBuffer);
			matrix = aztec.getMatrix();
			if (matrix != null) {
				//Get the dimension
				int width = matrix.getWidth();
				int height = matrix.getHeight();
				//create the pixel array
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					// Row-major layout: pixel (x, y) lives at y * width + x, matching the stride
					// passed to setPixels.
					int offset = y * width;
					for (int x = 0; x < width; x++) {
						// Set modules become black and unset ones white; no quiet zone is added
						// around the symbol.
						pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
					}
				}
				//create the bitmap
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				//set pixel colors to bitmap
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				//scale to the requested size
				bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
			}


		} catch (Exception error) {
			error.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Create a bitmap AZTEC code. It uses the BitMatrix created by the Encoder class. This BitMatrix
	 * is used to determine the color of a single pixel in the code.
	 *
	 * @param code      is the data that will be directly encoded
	 * @param maxWidth  the width of the image
	 * @param maxHeight the height of the image
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters
	 */
	public static Bitmap createIataAztec(String code, int maxWidth, int maxHeight) {
		// Uses the platform default charset, so non-ASCII characters may encode differently across
		// devices.
		return createIataAztec(code.getBytes(), maxWidth, maxHeight);
	}

	/**
	 * Create a bitmap AZTEC code. It uses the BitMatrix created by the Encoder class. This BitMatrix
	 * is used to determine the color of a single pixel in the code.
	 *
	 * @param code      is the data that will be encoded
	 * @param maxWidth  the width of the image
	 * @param maxHeight the height of the image
	 * @param agencyId  appended to the code after a "|" if not empty
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters, or null if it could not be created
	 */
	public static Bitmap createAztec(String code, int maxWidth, int maxHeight, String agencyId) {

		// A null or empty agencyId leaves the code unchanged; otherwise "ABC" with agency "7"
		// becomes "ABC|7".
		if (!TextUtils.isEmpty(agencyId))
			code = code + "|" + agencyId;

		Bitmap bitmap = null;
		BitMatrix matrix;
		try {
			String base64String = code;
			// ISO-8859-1 maps each char below 256 to one byte; characters outside that range
			// become replacement bytes rather than failing.
			byte[] data = base64String.getBytes(Charset.forName("ISO-8859-1"));
			AztecCode aztec = Encoder.encode(data);
			matrix = aztec.getMatrix();
			if (matrix != null) {
				//Get the dimension
				int width = matrix.getWidth();
				int height = matrix.getHeight();
				//create the pixel array
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					int offset = y * width;
					for (int x = 0; x < width; x++) {
						pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
					}
				}
				//create the bitmap
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				//set pixel colors to bitmap
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				//scale to the requested size
				bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
			}


		} catch (Exception error) {
			error.printStackTrace();
		}
		return bitmap;
	}


	/**
	 * Create a bitmap AZTEC code. It uses the BitMatrix created by the Encoder class. This BitMatrix
	 * is used to determine the color of a single pixel in the code.
	 *
	 * @param code      is the data that will be directly encoded
	 * @param maxWidth  the width of the image
	 * @param maxHeight the height of the image
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters
	 */
	public static Bitmap createIataAztec(byte[] code, int maxWidth, int maxHeight) {

		Bitmap bitmap = null;
		BitMatrix matrix;
		// Unlike createAztec, there is no try block here, so encoder exceptions reach the caller.
		AztecCode aztec = Encoder.encode(code);
		matrix = aztec.getMatrix();
		if (matrix != null) {
			//Get the dimension
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			//create the pixel array
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			//create the bitmap
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			//set pixel colors to bitmap
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			//scale to the requested size
			bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
		}

		return bitmap;
	}

	/**
	 * Create a bitmap QR-code. It uses the ByteMatrix created by the zxing library. This ByteMatrix
	 * is used to determine the color of a single pixel in the QR-code.
	 *
	 * @param code      is the data that will be directly encoded
	 * @param maxWidth  the width of the image
	 * @param maxHeight the height of the image
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters, or null if it could not be created
	 */
	public static Bitmap createIataQr(String code, int maxWidth, int maxHeight) {
		QRCode myQrCode = new QRCode();
		try {
			// Level L has the lowest redundancy, giving the smallest symbol for a given payload.
			myQrCode = com.google.zxing.qrcode.encoder.Encoder.encode(code, ErrorCorrectionLevel.L);
		} catch (WriterException error) {
			error.printStackTrace();
		}
		Bitmap bitmap = null;
		// If encoding failed, myQrCode is still the empty QRCode from above, whose matrix is null,
		// so the method returns null.
		ByteMatrix matrix = myQrCode.getMatrix();
		if (matrix != null) {
			//Get the dimension
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			//create the pixel array
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					// ByteMatrix cells hold 1 for dark modules; any other value is drawn white.
					pixels[offset + x] = matrix.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
				}
			}
			//create the bitmap
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			//set pixel colors to bitmap
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			//scale to the requested size
			bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
		}

		return bitmap;
	}

	/**
	 * Create a bitmap QR-code. It uses the ByteMatrix created by the zxing library. This ByteMatrix
	 * is used to determine the color of a single pixel in the QR-code.
	 *
	 * @param code      is the data that will be encoded, followed by the current date, the tag
	 *                  and the agency id, separated by "|"
	 * @param maxWidth  the width of the image
	 * @param maxHeight the height of the image
	 * @param agencyId  the agency id appended to the code
	 * @param tag       the tag appended to the code
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters, or null if it could not be created
	 */
	public static Bitmap createQR(String code, int maxWidth, int maxHeight, String agencyId, String tag) {
		QRCode myQrCode = new QRCode();
		Calendar endDate = new GregorianCalendar();
		// The current time is formatted at the moment of rendering, so each call can yield a
		// different code for the same input.
		String dateStringForQrCode = ApiUtility.getSFromCalendar(endDate);
		// Field order is code|date|tag|agencyId; a null tag or agencyId is appended as the text
		// "null".
		code += "|" + dateStringForQrCode + "|" + tag + "|" + agencyId;
		try {
			myQrCode = com.google.zxing.qrcode.encoder.Encoder.encode(code, ErrorCorrectionLevel.L);
		} catch (WriterException error) {
			error.printStackTrace();
		}

		Bitmap bitmap = null;
		ByteMatrix matrix = myQrCode.getMatrix();
		if (matrix != null) {
			//Get the dimension
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			//create the pixel array
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					pixels[offset + x] = matrix.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
				}
			}
			//create the bitmap
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			//set pixel colors to bitmap
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			//scale to the requested size
			bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
		}

		return bitmap;
	}

	/**
	 * Create a bitmap QR-code. It uses the ByteMatrix created by the zxing library. This ByteMatrix
	 * is used to determine the color of a single pixel in the QR-code.
	 *
	 * @param code       is the data that will be encoded
	 * @param maxWidth   the width of the image
	 * @param maxHeight  the height of the image
	 * @param mode       if true, a date is appended to the code after a "|"
	 * @param dateString the date to append; the current date is used if it is null or empty
	 * @return (Bitmap) the bitmap that represents the code, scaled to the width and height given
	 * in parameters, or null if it could not be created
	 */
	public static Bitmap createQr(String code, int maxWidth, int maxHeight, Boolean mode, String dateString) {
		QRCode myQrCode = new QRCode();
		Calendar endDate = new GregorianCalendar();

		// Computed even when a dateString is supplied, which then replaces it.
		String dateStringForQrCode = ApiUtility.getSFromCalendar(endDate);
		if (dateString != null && !dateString.equals(""))
			dateStringForQrCode = dateString;

		Bitmap bitmap = null;
		try {
			// Unboxing mode throws NullPointerException if it is null; that exception is not
			// caught here.
			if (mode) {
				code += "|" + dateStringForQrCode;
				myQrCode = com.google.zxing.qrcode.encoder.Encoder.encode(code, ErrorCorrectionLevel.L);
			} else {
				myQrCode = com.google.zxing.qrcode.encoder.Encoder.encode(code, ErrorCorrectionLevel.L);
			}

			ByteMatrix matrix = myQrCode.getMatrix();
			if (matrix != null) {
				//Get the dimension
				int width = matrix.getWidth();
				int height = matrix.getHeight();
				//create the pixel array
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					int offset = y * width;
					for (int x = 0; x < width; x++) {
						pixels[offset + x] = matrix.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
					}
				}
				//create the bitmap
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				//set pixel colors to bitmap
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				//scale to the requested size
				bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (WriterException error) {
			error.printStackTrace();
		}

		return bitmap;
	}

}
