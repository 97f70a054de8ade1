/*
 * A fluent builder that collects optional card fields; each field stays null until its setter
 * runs. Every setter returns this, so calls chain in any order, and calling a setter again
 * overwrites the earlier value. build passes the builder itself to CardModel. The package-level
 * static getters at the end expose the stored values to other code in the same package. setItems
 * stores the given collection reference as it is.
 */
package unnamed;

public final class CardBuilder2 {

    private String title;

    private String subtitle;

    private String header;

    private String description;

    private String footer;

    private Boolean showIcon;

    private Boolean showBadge;

    private Boolean showDivider;

    private Integer maxCount;

    private ItemCollection<String> items;

    public final CardBuilder2 setHeader(String header) {
        this.header = header;
        return this;
    }

    public final CardBuilder2 setShowBadge(Boolean showBadge) {
        this.showBadge = showBadge;
        return this;
    }

    public final CardBuilder2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public final CardBuilder2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public final CardModel build() {
        // Each call creates a new CardModel from this builder, with null as the second constructor
        // argument.
        return new CardModel(this, null);
    }

    public final CardBuilder2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public final CardBuilder2 setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public final CardBuilder2 setItems(ItemCollection<String> items) {
        this.items = items;
        return this;
    }

    public final CardBuilder2 setMaxCount(Integer maxCount) {
        // Masking with Integer.MAX_VALUE clears the sign bit, so a negative count is made
        // non-negative rather than rejected: -1 becomes 2147483647 and -5 becomes 2147483643. A
        // null argument throws NullPointerException on intValue.
        this.maxCount = Integer.valueOf(maxCount.intValue() & Integer.MAX_VALUE);
        return this;
    }

    public final CardBuilder2 setShowDivider(Boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public final CardBuilder2 setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    /**
     * These static accessors are package-private and take the builder as an argument. They give
     * same-package code read access to the private fields without public instance getters.
     */
    static ItemCollection getItems(CardBuilder2 cardBuilder2) {
        return cardBuilder2.items;
    }

    static Boolean getShowBadge(CardBuilder2 cardBuilder2) {
        return cardBuilder2.showBadge;
    }

    static Boolean getShowIcon(CardBuilder2 cardBuilder2) {
        return cardBuilder2.showIcon;
    }

    static Boolean getShowDivider(CardBuilder2 cardBuilder2) {
        return cardBuilder2.showDivider;
    }

    static Integer getMaxCount(CardBuilder2 cardBuilder2) {
        return cardBuilder2.maxCount;
    }

    static String getTitle(CardBuilder2 cardBuilder2) {
        return cardBuilder2.title;
    }

    static String getSubtitle(CardBuilder2 cardBuilder2) {
        return cardBuilder2.subtitle;
    }

    static String getFooter(CardBuilder2 cardBuilder2) {
        return cardBuilder2.footer;
    }

    static String getHeader(CardBuilder2 cardBuilder2) {
        return cardBuilder2.header;
    }

    static String getDescription(CardBuilder2 cardBuilder2) {
        return cardBuilder2.description;
    }
}
