/*
 * Passes a default of 0 and two named options, IncentiveFocus 1 and TopicFocus 2, to
 * CurrencyPicker.
 */
package unnamed;

public class FocusType extends CurrencyPicker<Integer> {
    public FocusType() {
        super(Integer.valueOf(0), option("IncentiveFocus", Integer.valueOf(1)), option("TopicFocus", Integer.valueOf(2)));
    }
}
