/*
 * Extends the spaces card object graph without adding any members.
 */
package unnamed;

import com.twitter.rooms.cards.di.card.SpacesCardObjectGraph;

public interface SpacesCardGraph extends SpacesCardObjectGraph {
}
