/*
 * Two static int constants, named as primary and secondary resource ids.
 */
package unnamed;

public final class MediaResourceIds {

    public static final int primaryResourceId = 2131231775;
    public static final int secondaryResourceId = 2131231776;
}
