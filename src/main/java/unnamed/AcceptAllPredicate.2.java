/*
 * Filters notifications by their eligibility flag and wraps itself as a predicate through
 * ViewHelper.
 */
package unnamed;

public class AcceptAllPredicate implements NotificationFilter2 {

    @Override
    public Predicate2 toPredicate() {
        return ViewHelper.toPredicate(this);
    }

    @Override
    public boolean apply(NotificationInfo notificationInfo) {
        return notificationInfo.isEligible();
    }
}
