/*
 * Exposes a level, a label and an enabled flag.
 */
package unnamed;

public abstract class VisionConfig {

    public static VisionConfigBuilder create(String name) {
        // The returned builder is preset to the label "vision-common", enabled, and level 1.
        VisionConfigBuilderImpl builder = new VisionConfigBuilderImpl();
        builder.setLabel("vision-common");
        builder.setEnabled(true);
        builder.setLevel(1);
        return builder;
    }

    public abstract int getLevel();

    public abstract String getLabel();

    public abstract boolean isEnabled();
}
