/*
 * Sets up an Integer CurrencyPicker with 1 and two options: checkbox (1) and follow (2).
 */
package unnamed;

public class DefaultRelationshipFilters extends CurrencyPicker<Integer> {
    public DefaultRelationshipFilters() {
        super(
                1,
                CurrencyPicker.option("checkbox", 1),
                CurrencyPicker.option("follow", 2));
    }
}
