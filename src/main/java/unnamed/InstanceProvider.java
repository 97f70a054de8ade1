/*
 * LazyValue that hands back the instance given at construction on every get call.
 */
package unnamed;

public class InstanceProvider<T> implements LazyValue<T> {
    private final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
