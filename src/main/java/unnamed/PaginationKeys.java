/*
 * Holds the pagination key names; here that is only next.
 */
package unnamed;

public interface PaginationKeys {
    String[] NEXT_KEYS = new String[] { "next" };
}
