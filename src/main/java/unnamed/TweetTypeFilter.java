/*
 * Notification filter that accepts only items with one of four listed type codes, a non-zero id
 * and non-null data; toPredicate wraps the filter through ViewHelper.
 */
package unnamed;

public class TweetTypeFilter
        implements NotificationFilter2
{

    @Override
    public Predicate2 toPredicate()
    {
        return ViewHelper.wrap(this);
    }

    @Override
    public boolean apply(final NotificationInfo notificationInfo)
    {
        return (notificationInfo.type == 22 || notificationInfo.type == 274 || notificationInfo.type == 253 || notificationInfo.type == 308) &&
                notificationInfo.getId() != 0L && notificationInfo.data != null;
    }
}
