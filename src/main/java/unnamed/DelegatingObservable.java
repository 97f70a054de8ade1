/*
 * Base for event streams that emit R values derived from a held upstream stream of T.
 */
package unnamed;

abstract class DelegatingObservable<T, R> extends EventStream<R> {

    protected final EventStream<T> source;

    DelegatingObservable(EventStream<T> source) {
        this.source = ObjectHelper2.requireNonNull(source, "source is null");
    }
}
