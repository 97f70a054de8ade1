/*
 * Sets style 0 with ThemeIds.DEFAULT_THEME in the constructor, so every instance starts themed.
 */
package unnamed;

public class ConfiguredFragment extends BaseDialogFragment {

    public ConfiguredFragment() {
        setStyle(0, ThemeIds.DEFAULT_THEME);
    }
}
