package unnamed;

/**
 * Builds a {@link VisionConfig}: its label, whether it is enabled, and its level.
 */
public abstract class VisionConfigBuilder {
    public abstract VisionConfigBuilder setLabel(String label);

    public abstract VisionConfigBuilder setEnabled(boolean enabled);

    public abstract VisionConfigBuilder setLevel(int level);

    public abstract VisionConfig build();
}
