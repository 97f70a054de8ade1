/*
 * Defines a read-only settings view of name, enabled flag and level, plus a factory returning a
 * preset builder.
 */
package unnamed;

public abstract class CommonSettings {

    /**
     * The builder starts named "common", enabled, at level 1.
     */
    public static SettingsBuilder create(String name) {
        DefaultSettingsBuilder builder = new DefaultSettingsBuilder();
        builder.setName("common");
        builder.setEnabled(true);
        builder.setLevel(1);
        return builder;
    }

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract int getLevel();
}
