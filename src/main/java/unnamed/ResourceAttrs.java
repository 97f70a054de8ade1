/*
 * Holds four int attribute resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceAttrs  {
    public static final int attrA=2130772041;
    public static final int attrB=2130772064;
    public static final int attrC=2130772067;
    public static final int attrD=2130772068;
}
