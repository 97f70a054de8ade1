package unnamed;

/**
 * Predicate accepting items of type 5 that also pass the base predicate.
 */
public class TaskType5Filter extends AcceptAllPredicate {
    @Override
    public boolean apply(NotificationInfo value) {
        // The base predicate must pass too, and the type check only narrows its result.
        return super.apply(value) && value.type == 5;
    }
}
