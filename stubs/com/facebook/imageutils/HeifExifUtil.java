// Stand-in for Fresco's HeifExifUtil (served only as an AAR): reads a HEIF image's EXIF orientation through the platform.
package com.facebook.imageutils;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public final class HeifExifUtil {
    private HeifExifUtil() {}

    /** The EXIF orientation tag's value, or 0 (undefined) when it can't be read. */
    public static int a(InputStream stream) {
        try {
            return new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }
}
