package unnamed;

/**
 * What the media monetization settings screen edits: the settings, which its row and its Save share,
 * and the category type that the row hands the category picker.
 */
public final class MonetizationSettingsInfo {
    public final MonetizationMetadata.Builder settings;
    public final int categoryType;

    public MonetizationSettingsInfo(MonetizationMetadata.Builder settings, int categoryType) {
        this.settings = settings;
        this.categoryType = categoryType;
    }
}
