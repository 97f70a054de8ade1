/*
 * Maps the names "Cell" and "PreviewCard" to the integer codes 1 and 2 through the CurrencyPicker
 * base, passing 0 as the first constructor argument.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class CardTypeMap extends CurrencyPicker<Integer> {
    public CardTypeMap() {
        super(
                0,
                new Map.Entry[] {
                        new AbstractMap.SimpleImmutableEntry<>("Cell", 1),
                        new AbstractMap.SimpleImmutableEntry<>("PreviewCard", 2)
                }
        );
    }
}
