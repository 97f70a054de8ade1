package unnamed;

import java.io.Closeable;

/**
 * A cursor over models of type T: the position-moving calls of a database cursor, and the model
 * at the current position. Subclasses give the model under one of the two names, {@link #get()}
 * or {@link #getValue()}; each name answers with the other.
 */
public abstract class Cursor2<T> implements Closeable {

    public T get() {
        return getValue();
    }

    public T getValue() {
        return get();
    }

    @Override
    public abstract void close();

    public abstract int getCount();

    public abstract int getPosition();

    public abstract boolean isAfterLast();

    public abstract boolean isClosed();

    public abstract boolean moveToFirst();

    public abstract boolean moveToNext();

    public abstract boolean moveToPosition(int position);
}
