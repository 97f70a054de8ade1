/*
 * Wraps one MediaFile in a final field set by the package-private constructor.
 */
package unnamed;

public class MediaFileHolder {
    public final MediaFile value;

    MediaFileHolder(final MediaFile file) {
        this.value = file;
    }
}
