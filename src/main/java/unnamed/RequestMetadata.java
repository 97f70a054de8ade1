/*
 * Holds ten request fields, copied once from a builder, and exposes each one through a getter
 * marked with a numeric field tag. The tags are 1, 2, 4, 5 and 8 to 13, so 3, 6 and 7 are not
 * assigned, and the order of the getters in the file does not follow tag order.
 */
package unnamed;

public final class RequestMetadata {
    private final String tags;
    private final String enabled;
    private final String visible;
    private final String pinned;
    private final TagList<String> limit;
    private final String label;
    private final Boolean author;
    private final Boolean description;
    private final Boolean url;
    private final Integer title;

    RequestMetadata(RequestMetadataBuilder builder, Options options) {
        this.tags = builder.tags;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.pinned = builder.pinned;
        this.limit = builder.limit;
        this.label = builder.label;
        this.author = builder.author;
        this.description = builder.description;
        this.url = builder.url;
        this.title = builder.title;
    }

    /**
     * The getters return the stored references, so this tag list is the same object that the
     * builder held.
     */
    @FieldTag(tag = 8)
    public final TagList<String> getLimit() {
        return this.limit;
    }

    @FieldTag(tag = 10)
    public final Boolean getAuthor() {
        return this.author;
    }

    @FieldTag(tag = 12)
    public final Boolean getUrl() {
        return this.url;
    }

    @FieldTag(tag = 11)
    public final Boolean getDescription() {
        return this.description;
    }

    @FieldTag(tag = 13)
    public final Integer getTitle() {
        return this.title;
    }

    @FieldTag(tag = 1)
    public final String getTags() {
        return this.tags;
    }

    @FieldTag(tag = 2)
    public final String getEnabled() {
        return this.enabled;
    }

    @FieldTag(tag = 9)
    public final String getLabel() {
        return this.label;
    }

    @FieldTag(tag = 4)
    public final String getVisible() {
        return this.visible;
    }

    @FieldTag(tag = 5)
    public final String getPinned() {
        return this.pinned;
    }
}
