/*
 * CurrencyPicker over StyleType, built from StyleType.NORMAL and StyleType.valuesByKey().
 */
package unnamed;

public class NormalModeRegistry extends CurrencyPicker<StyleType> {

    public NormalModeRegistry() {
        super(StyleType.NORMAL, StyleType.valuesByKey());
    }
}
