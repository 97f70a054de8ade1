/*
 * Accepts a notification only when the base predicate accepts it and its notificationType is 6.
 */
package unnamed;

public class TypeSixFilter extends AcceptAllPredicate {
    @Override
    public boolean apply(NotificationInfo notificationInfo) {
        return super.apply(notificationInfo) && notificationInfo.notificationType == 6;
    }
}
