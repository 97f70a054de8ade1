/*
 * Predicate accepting only what the parent accepts and whose type field equals 4.
 */
package unnamed;

public class VideoTypeFilter extends AcceptAllPredicate {
    @Override
    public boolean apply(NotificationInfo info) {
        return super.apply(info) && info.type == 4;
    }
}
