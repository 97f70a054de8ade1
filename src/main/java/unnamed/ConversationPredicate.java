/*
 * A two-argument predicate that casts its first argument to e5u and ignores the second. It is true
 * only when the row's qyu summary exists and accepts the id of the stored qbv.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConversationPredicate implements Function2 {
    public final qbv identifier;

    public ConversationPredicate(qbv conversationId) {
        this.identifier = conversationId;
    }

    @Override
    public final Object invoke(Object table, Object column) {
        e5u row = (e5u) table;
        Integer index = (Integer) column;
        qyu activitySummary = row.a.c.C3;
        return activitySummary != null && activitySummary.a(identifier.j().getId());
    }
}
