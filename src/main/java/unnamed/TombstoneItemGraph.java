/*
 * Combines the tombstone item object graph with KeySetProvider.
 */
package unnamed;

import com.twitter.timeline.itembinder.di.TombstoneItemObjectGraph;

public interface TombstoneItemGraph extends TombstoneItemObjectGraph, KeySetProvider {
}
