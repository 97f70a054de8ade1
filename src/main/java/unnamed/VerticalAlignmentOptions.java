/*
 * Lists the named vertical alignment choices Top, Bottom and TopAndBottom for CurrencyPicker, with
 * Invalid passed as the first constructor argument.
 */
package unnamed;

public class VerticalAlignmentOptions extends CurrencyPicker<VerticalAlignment> {
    public VerticalAlignmentOptions() {
        super(
                VerticalAlignment.Invalid,
                CurrencyPicker.option("Top", VerticalAlignment.Top),
                CurrencyPicker.option("Bottom", VerticalAlignment.Bottom),
                CurrencyPicker.option("TopAndBottom", VerticalAlignment.TopAndBottom)
        );
    }
}
