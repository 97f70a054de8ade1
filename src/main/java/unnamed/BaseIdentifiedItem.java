/*
 * Base for ViewBase items that carry a fixed integer id set at construction.
 */
package unnamed;

public abstract class BaseIdentifiedItem implements ViewBase {

    public final int id;

    protected BaseIdentifiedItem(int id) {
        this.id = id;
    }

}
