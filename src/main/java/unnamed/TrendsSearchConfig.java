/*
 * Search configuration built from three trends components and three keys, both listed in primary,
 * secondary, tertiary order and handed to SearchConfigBase.
 */
package unnamed;

import java.util.List;

public final class TrendsSearchConfig extends SearchConfigBase {
    public TrendsSearchConfig() {
        super(c24.A(new TrendsComponent[]{new PrimaryTrendsComponent(), new SecondaryTrendsComponent(), new TertiaryTrendsComponent()}), c24.A(new String[]{TrendsConstants.primaryKey, TrendsConstants.secondaryKey, TrendsConstants.tertiaryKey}));
        List<TrendsEntry> entries = TrendsConstants.entries;
    }
}
