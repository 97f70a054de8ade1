/*
 * Value node holding a fixed object given at construction, which is passed to qkk.g with the label
 * "value" and returned unchanged by getValue.
 */
package unnamed;

public final class ObjectValueHolder extends ValueNode implements ValueProvider {
    private final Object value;

    public ObjectValueHolder(final NodeKey parent, final Object object) {
        super(parent, null);
        qkk.g(object, "value");
        this.value = object;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
