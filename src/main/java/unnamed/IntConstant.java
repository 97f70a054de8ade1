/*
 * Wraps an int as an identified item by passing it to the base.
 */
package unnamed;

public class IntConstant extends BaseIdentifiedItem {

    public IntConstant(int value) {
        super(value);
    }

}
