/*
 * Adapts the DM conversation content view provider to a predicate: each object tested is cast to a
 * Participant and matched against the provider.
 */
package unnamed;

import com.twitter.app.dm.DMConversationContentViewProvider;

public final class DmContentPredicate implements Predicate2 {
    public final DMConversationContentViewProvider provider;

    public DmContentPredicate(DMConversationContentViewProvider dMConversationContentViewProvider) {
        this.provider = dMConversationContentViewProvider;
    }

    @Override
    public final Predicate2 asSerializable() {
        return ViewHelper.asSerializable(this);
    }

    @Override
    public final boolean apply(Object obj) {
        // An argument that is not a Participant fails here with a ClassCastException.
        return DMConversationContentViewProvider.matchesParticipant(this.provider, (Participant) obj);
    }
}
