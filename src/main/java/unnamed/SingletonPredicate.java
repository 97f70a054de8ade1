/*
 * Predicate over Media items that is true when TweetUploader.requiresExtendedLock says so; the
 * private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class SingletonPredicate implements Predicate2 {
    public static final SingletonPredicate INSTANCE = new SingletonPredicate();

    private SingletonPredicate() {
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        // Any argument that is not a Media throws ClassCastException.
        Media media = (Media) obj;
        return TweetUploader.requiresExtendedLock(media);
    }
}
