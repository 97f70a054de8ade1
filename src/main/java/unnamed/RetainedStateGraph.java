/*
 * Marker interface adding nothing beyond the ContentCallback2 contract it extends.
 */
package unnamed;

public interface RetainedStateGraph extends ContentCallback2 {
}
