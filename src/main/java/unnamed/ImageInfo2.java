/*
 * Holds an image URL, pixel size and alt text as an immutable value that can be parcelled and
 * serialized. loadImage chooses between card entries in a set order: the "_original" entry if its
 * URL is supported, then "_large" on high-density screens, then the bare prefix, and it shrinks
 * the size of ad images to a small ratio. The serializer writes the version 2 layout (url, int
 * width, int height, alt text) and still reads version 1 data, whose size was stored as two
 * floats. equals and hashCode both use url, size and alt text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

public class ImageInfo2 implements Labeled3, SizedMedia {

    /**
     * Rebuilds instances through the Parcel constructor, so its read order must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<ImageInfo2> CREATOR = new Parcelable.Creator<ImageInfo2>() {
        @Override
        public ImageInfo2 createFromParcel(Parcel in) {
            return new ImageInfo2(in);
        }
        @Override
        public ImageInfo2[] newArray(int size) {
            return new ImageInfo2[size];
        }
    };

    public static final Serializer2<ImageInfo2> SERIALIZER = new ImageInfoSerializer();

    public final String url;

    public final Size3 size;

    public final String altText;

    /**
     * Empty instance with null url, zero size and null alt text.
     */
    public ImageInfo2() {
        this(null, Size3.ZERO, null);
    }

    /**
     * Reads url, width, height and alt text in exactly the order writeToParcel writes them.
     */
    public ImageInfo2(Parcel in) {
        url = in.readString();
        size = Size3.of(in.readInt(), in.readInt());
        altText = in.readString();
    }

    public ImageInfo2(String imageUrl, int width, int height, String altText) {
        this(imageUrl, Size3.of(width, height), altText);
    }

    public ImageInfo2(String imageUrl, Size3 size, String altText) {
        this.url = imageUrl;
        this.size = size;
        this.altText = altText;
    }

    /**
     * Divides both sides by their greatest common divisor, then keeps dividing by 10 while the
     * larger side is at least 24. Example: 1920x1080 has gcd 120 and gives 16x9. Example: 1000x999
     * has gcd 1, becomes 100x99 and then 10x9. A gcd of 0 only happens when both sides are 0, and
     * then the size is returned unchanged.
     */
    static Size3 reduceAspectRatio(Size3 size) {
        int width = size.getWidth();
        int height = size.getHeight();
        int factor = BigInteger.valueOf(width).gcd(BigInteger.valueOf(height)).intValue();
        if (factor == 0) {
            return size;
        }
        int reducedWidth = width / factor;
        int reducedHeight = height / factor;
        while (Math.max(reducedWidth, reducedHeight) >= 24) {
            reducedWidth /= 10;
            reducedHeight /= 10;
        }
        return Size3.of(reducedWidth, reducedHeight);
    }

    /**
     * Compares the same three fields that hashCode hashes, which keeps equals and hashCode
     * consistent.
     */
    private boolean sameAs(ImageInfo2 other) {
        return (ObjectUtils.equals(size, other.size) &&
                ObjectUtils.equals(url, other.url) &&
                ObjectUtils.equals(altText, other.altText));
    }

    /**
     * Returns the first usable entry for the prefix, or null if none is found. A
     * ClassCastException, raised when a card entry is not an ImageInfo2, is reported and turned
     * into null.
     */
    public static ImageInfo2 loadImage(String prefix, CardData3 cardData) {
        try {
            ImageInfo2 image;
            image = cardData.get(prefix + "_original", ImageInfo2.class);
            // The "_original" entry is only used when its URL is non-null and supported, and it is
            // returned without size reduction.
            if (image != null && image.url != null && ImageUrls.isSupported(image.url)) {
                return image;
            }
            // "_large" is only looked up at a display scale of 2.0 or more; otherwise the lookup
            // goes straight to the bare prefix.
            image = LocaleUtils.getDisplayScale() >= 2.0F
                    ? cardData.get(prefix + "_large", ImageInfo2.class)
                    : null;
            if (image == null) {
                image = cardData.get(prefix, ImageInfo2.class);
            }
            // Only ad-type URLs get a reduced size, and only while that image type is enabled. A
            // new instance is made because the fields are final.
            if (image != null && image.url != null && ImageUrls.isEnabled(ImageType.AD_IMAGE)
                    && ImageUrls.typeOf(image.url) == ImageType.AD_IMAGE) {
              Size3 size = reduceAspectRatio(image.size);
              image = new ImageInfo2(image.url, size, image.altText);
            }
            return image;
        } catch (ClassCastException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Tries each key in order and returns the first non-null image. An empty list, or keys that
     * all miss, give null.
     */
    public static ImageInfo2 loadFirstImage(List<String> keys, CardData3 cardData) {
        for (String key : keys) {
            ImageInfo2 image = loadImage(key, cardData);
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    @Override
    public String getLabel() {
        // A null alt text is returned as an empty string.
        return Preconditions2.orEmptyString(altText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ImageInfo2 && sameAs((ImageInfo2) other);
    }

    @Override
    public Size3 getSize() {
        // Falls back to the zero size when size is null.
        return Preconditions2.defaultIfNull(size, Size3.ZERO);
    }

    /**
     * Returns width divided by height when the height is positive, otherwise the caller's default.
     * Example: 16x9 gives about 1.78.
     */
    public float getAspectRatio(float defaultRatio) {
        return ((size.getHeight() > 0)
                ? (float)size.getWidth() / size.getHeight()
                : defaultRatio);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(url, size, altText);
    }

    public ActionEntity.Builder toImageBuilder() {
        return new ActionEntity.Builder().setType(ActionEntity.Type.IMAGE)
                .setUrl(url)
                .setSize(size)
                .setAltText(altText);
    }

    @Override
    public String getMediaUrl() {
        return Preconditions2.orEmptyString(url);
    }

    @Override
    public String toString() {
        // Uses Locale.US so the numbers are formatted the same on every device locale.
        return String.format(Locale.US, "url: %s w: %d h: %d alt: %s", url, size.getWidth(), size.getHeight(), altText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract read back by the Parcel constructor.
        dest.writeString(url);
        dest.writeInt(size.getWidth());
        dest.writeInt(size.getHeight());
        dest.writeString(altText);
    }

    /**
     * Reads version 1 sizes stored as two floats. Writing throws, so it is only ever used to read.
     */
    private static class Vector2FSerializer extends ObjectSerializer2<Size3> {
        @Override
        protected Size3 deserializeObject(Input input, int version) throws IOException {
            return Size3.ofFloats(input.readFloat(), input.readFloat());
        }

        @Override
        protected void serializeObject(Output output, Size3 object) {
            throw new IllegalStateException("Vector2F is deprecated");
        }
    }

    /**
     * Version 2 stores the size as two ints; older data is detected through the version number
     * passed to deserializeObject.
     */
    private static class ImageInfoSerializer extends ObjectSerializer2<ImageInfo2> {

        private static final Vector2FSerializer vectorSerializer = new Vector2FSerializer();

        ImageInfoSerializer() {
            super(2);
        }

        @Override
        protected ImageInfo2 deserializeObject(Input input, int version)
                throws IOException, ClassNotFoundException {
            String url = input.readString();
            // Version 1 data is read through the float serializer and must not yield null; later
            // versions read two ints.
            Size3 size = version < 2 ? Preconditions2.checkNotNull(vectorSerializer.deserialize(input))
                                                   : Size3.of(input.readInt(), input.readInt());
            String altText = null;
            // Alt text is read only if present; an IOException here leaves it null, so data
            // without that trailing field still loads.
            try { altText = input.readString(); } catch (IOException e) { /* intentionally empty */ }
            return new ImageInfo2(url, size, altText);
        }

        @Override
        protected void serializeObject(Output output, ImageInfo2 obj) throws IOException {
            // Always writes the current version 2 layout, whatever version the data was read from.
            output.writeString(obj.url);
            output.writeInt(obj.size.getWidth());
            output.writeInt(obj.size.getHeight());
            output.writeString(obj.altText);
        }
    }
}
