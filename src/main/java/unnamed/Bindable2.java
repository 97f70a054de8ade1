/*
 * Contract for something bound to one data item and later unbound.
 */
package unnamed;

public interface Bindable2<Item> {

    void bind(Item data);

    void unbind();
}
