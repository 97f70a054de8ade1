/*
 * Style kind constants and attribute identifier arrays for the primary, secondary and tertiary
 * settings styles.
 */
package unnamed;

public final class SettingsStyleIds {
    public static final int kindDefault = 0;
    /**
     * kindDefault, kindPrimary and kindTertiary all share the value 0, so only kindSecondary
     * differs.
     */
    public static final int kindPrimary = 0;
    public static final int kindSecondary = 1;
    public static final int kindTertiary = 0;

    public static final int[] primaryAttrs = { 2130969172, 2130970879 };
    public static final int[] secondaryAttrs = { 2130970385 };
    public static final int[] tertiaryAttrs = { 2130970033 };
}
