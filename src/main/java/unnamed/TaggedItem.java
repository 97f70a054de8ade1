/*
 * Holds a string tag and a parcelable payload, both final and set in the constructor.
 */
package unnamed;

public class TaggedItem implements MarkerInterface {
    public final String tag;
    public final ParcelableItem2 payload;

    public TaggedItem(String tag, ParcelableItem2 payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
