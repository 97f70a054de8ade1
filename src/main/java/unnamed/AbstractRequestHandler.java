/*
 * Base ModelStore whose release and remove do nothing and whose load returns
 * NegatablePredicate.matchAll for every event.
 */
package unnamed;

public abstract class AbstractRequestHandler<E extends LiveEventParams> implements ModelStore<E> {
    @Override
    public void release() {
    }

    @Override
    public void remove(E e) {
    }

    @Override
    public NegatablePredicate<LoadedModel> load(E e) {
        return NegatablePredicate.matchAll;
    }
}
