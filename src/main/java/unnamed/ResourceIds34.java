/*
 * Holds two fixed integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds34 {

    public static final int primaryId = 2131230925;

    public static final int secondaryId = 2131231429;
}
