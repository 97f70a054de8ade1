/*
 * Configures an Integer-valued CurrencyPicker with 0 and a map from Cover to 1 and from
 * CenterCover to 2.
 */
package unnamed;

import java.util.Map;

public class CoverModeSetting
extends CurrencyPicker<Integer> {
    public CoverModeSetting() {
        super(0, (Map)ItemBinderMatchers.builder().put("Cover", 1).put("CenterCover", 2).build());
    }
}
