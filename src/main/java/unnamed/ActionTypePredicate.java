package unnamed;

/**
 * Whether an action item is of the given type (the action sheet's test of which actions it holds).
 */
public final class ActionTypePredicate implements Predicate2 {
    public final TweetActionType type;

    public ActionTypePredicate(TweetActionType type) {
        this.type = type;
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object input) {
        // The cast means any input that is not an ActionItem2 throws ClassCastException.
        return TweetActionsController.hasActionMatch(this.type, (ActionItem2) input);
    }
}
