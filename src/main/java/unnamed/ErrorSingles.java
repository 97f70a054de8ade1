/*
 * Helpers that make data sources which have already failed: error creates a SingleSubject and sets
 * the given throwable on it. errorProvider wraps that step in a supplier, so each get builds a new
 * failed source.
 */
package unnamed;

import com.facebook.common.internal.Supplier;

public class ErrorSingles {
    public static <T> Supplier<DataSource4<T>> errorProvider(final Throwable exception) {
        return new Supplier<DataSource4<T>>() {
            @Override
            public DataSource4<T> get() {
                return error(exception);
            }
        };
    }

    public static <T> DataSource4<T> error(final Throwable exception) {
        final SingleSubject<T> subject = SingleSubject.create();
        subject.setError(exception);
        return subject;
    }
}
