/*
 * Two fixed Android resource ids, named for a primary and a secondary view.
 */
package unnamed;

public final class ResourceIds71 {
    public static final int PRIMARY_VIEW_ID = 2131429009;

    public static final int SECONDARY_VIEW_ID = 2131429011;
}
