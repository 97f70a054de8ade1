/*
 * Extra data for a Result5 that carries one immutable item id.
 */
package unnamed;

public class ItemIdHolder extends Result5.ExtData {
    public final long itemId;

    public ItemIdHolder(long itemId) {
        this.itemId = itemId;
    }
}
