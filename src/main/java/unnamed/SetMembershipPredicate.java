/*
 * Predicate that casts each input to ActionItem2 and tests it against the held set through
 * TweetActionsController.isActionInSet. negate delegates to ViewHelper.negate.
 */
package unnamed;

import java.util.Set;

public final class SetMembershipPredicate implements Predicate2 {
    public final Set values;

    public SetMembershipPredicate(Set values) {
        this.values = values;
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object input) {
        // An input that is not an ActionItem2 throws ClassCastException here.
        return TweetActionsController.isActionInSet(this.values, (ActionItem2) input);
    }
}
