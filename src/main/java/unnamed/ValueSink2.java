/*
 * Abstract sink of values in which the one-argument emit forwards with null options, so subclasses
 * implement only the two-argument emit and close.
 */
package unnamed;

import android.annotation.SuppressLint;

public abstract class ValueSink2<I> {
    public void emit(@SuppressLint("UnknownNullness") I value) {
        this.emit(value, null);
    }

    public abstract void emit(@SuppressLint("UnknownNullness") I value, EmitOptions options);

    public abstract void close();
}
