/*
 * CurrencyPicker of Integer built from 0 plus the named entries Cell = 1 and PreviewCard = 2.
 */
package unnamed;

public class ViewTypeDefaults extends CurrencyPicker<Integer> {
    public ViewTypeDefaults() {
        super(
                0,
                CurrencyPicker.of("Cell", 1),
                CurrencyPicker.of("PreviewCard", 2)
        );
    }
}
