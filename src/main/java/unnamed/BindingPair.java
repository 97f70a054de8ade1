/*
 * Holds a BindingKey and a BindingValue in final public fields; neither is null-checked.
 */
package unnamed;

public class BindingPair {
    public final BindingKey first;
    public final BindingValue second;

    public BindingPair(BindingKey first, BindingValue second) {
        this.first = first;
        this.second = second;
    }
}
