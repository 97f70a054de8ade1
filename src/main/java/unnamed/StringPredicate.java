/*
 * A Predicate2 that tests strings through the NotificationChannelChecker held in owner.
 */
package unnamed;

public final class StringPredicate implements Predicate2 {
    public final NotificationChannelChecker owner;

    public StringPredicate(NotificationChannelChecker notificationChannelChecker) {
        this.owner = notificationChannelChecker;
    }

    @Override
    public Predicate2 asPredicate() {
        return ViewHelper.wrap(this);
    }

    @Override
    public final boolean apply(Object obj) {
        // A non-String argument throws ClassCastException at the cast.
        return NotificationChannelChecker.isChannelDisabled(this.owner, (String) obj);
    }
}
