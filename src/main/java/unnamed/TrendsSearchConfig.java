package unnamed;

import java.util.List;

public final class TrendsSearchConfig extends SearchConfigBase {
    public TrendsSearchConfig() {
        List components = c24.A(new TrendsComponent[]{new PrimaryTrendsComponent(), new SecondaryTrendsComponent(), new TertiaryTrendsComponent()});
        List<TrendsEntry> entries = TrendsConstants.entries;
        // Both lists follow the same primary, secondary, tertiary order.
        super(components, c24.A(new String[]{TrendsConstants.primaryKey, TrendsConstants.secondaryKey, TrendsConstants.tertiaryKey}));
    }
}
