/*
 * Subclass of i510 holding one value: d renders it as text, f clears it, and g and i pass straight
 * to the parent.
 */
package unnamed;

/**
 * 异步化值
 */
public final class ObjectFuture extends i510 {

    public Object value;

    public ObjectFuture(Object value) {
        this.value = value;
    }

    @Override
    public final String d() {
        Object obj = this.value;
        // A null value, including one cleared by f, renders as the empty string.
        return obj == null ? "" : obj.toString();
    }

    @Override
    public final void f() {
        this.value = null;
    }

    @Override
    public final boolean g(Object obj) {
        return super.g(obj);
    }

    @Override
    public final boolean i(Throwable th) {
        return super.i(th);
    }
}
