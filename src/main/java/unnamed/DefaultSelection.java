/*
 * Fixes the CurrencyPicker arguments to HorizonIcon.NONE and the value of HorizonIcon.byName().
 */
package unnamed;

public class DefaultSelection extends CurrencyPicker<HorizonIcon> {

    public DefaultSelection() {
        super(HorizonIcon.NONE, HorizonIcon.byName());
    }

}
