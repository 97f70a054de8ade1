/*
 * Integer choice setting built with 0 and a map that sends "BottomSheet" to 2 and "Inline" to 1.
 */
package unnamed;

import java.util.Map;

public class PresentationModeSetting extends CurrencyPicker<Integer> {
    public PresentationModeSetting() {
        super(Integer.valueOf(0), (Map) ItemBinderMatchers.builder().put("BottomSheet", Integer.valueOf(2)).put("Inline", Integer.valueOf(1)).build());
    }
}
