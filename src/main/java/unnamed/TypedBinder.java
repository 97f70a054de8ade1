/*
 * Self-typed binder that registers a ValueEncoder per class; bind returns T, so calls can be
 * chained.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public interface TypedBinder<T extends TypedBinder<T>> {
    <U> T bind(Class<U> cls, ValueEncoder<? super U> valueEncoder);
}
