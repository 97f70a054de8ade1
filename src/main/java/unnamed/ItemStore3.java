/*
 * Writes entries and reads counts, both keyed by item key and id.
 */
package unnamed;

public interface ItemStore3 {
    void writeEntry(KeyValuePair2 viewItemKey, long id, int type, String keyWeb);

    int readCount(KeyValuePair2 viewItemKey, long id);
}
