/*
 * Two-method contract for objects that can be bound and then unbound.
 */
package unnamed;

public interface Bindable {
    void bind();

    void unbind();
}
