/*
 * Setters store each value and return this same builder, so calls chain in any order. The build
 * method throws an IllegalStateException unless all three values have been set.
 */
package unnamed;

/**
 * The builder that {@link VisionConfig#create(String)} hands out; it builds a
 * {@link LoggingOptions}. All three values are required.
 */
final class VisionConfigBuilderImpl extends VisionConfigBuilder {
    /**
     * The fields are boxed so that null marks a value not yet given. The setLabel method rejects a
     * null label at once, not at build.
     */
    private String label;
    private Boolean enabled;
    private Integer level;

    @Override
    public VisionConfigBuilder setLabel(String label) {
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        return this;
    }

    @Override
    public VisionConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public VisionConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public VisionConfig build() {
        if (label == null || enabled == null || level == null) {
            throw new IllegalStateException("Missing required properties: label, enabled and level");
        }
        return new LoggingOptions(label, enabled, level, null);
    }
}
