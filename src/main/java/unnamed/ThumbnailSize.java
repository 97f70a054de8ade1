/*
 * Lists three thumbnail size constants, NONE, LARGE and COMPACT, in declaration order.
 */
package unnamed;

public enum ThumbnailSize {
    NONE, LARGE, COMPACT
}
