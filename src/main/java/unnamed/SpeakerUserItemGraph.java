/*
 * Combines UserItemObjectGraph and KeySetProvider into one interface that adds no members.
 */
package unnamed;

import com.twitter.rooms.ui.core.speakers.adapter.users.di.UserItemObjectGraph;

public interface SpeakerUserItemGraph extends UserItemObjectGraph, KeySetProvider {
}
