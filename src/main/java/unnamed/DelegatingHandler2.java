/*
 * Async operation that hands the subscribing observer straight to the wrapped callback, which does
 * all the work.
 */
package unnamed;

public final class DelegatingHandler2 extends AsyncOperation {
    final ResultCallback3 delegate;

    public DelegatingHandler2(ResultCallback3 source) {
        delegate = source;
    }

    @Override
    protected void subscribeInternal(OperationObserver s) {
        delegate.handle(s);
    }
}
