package unnamed;

/**
 * Toolbar layout options: "centered" (2) and "toolbar" (1).
 */
public class ToolbarLayoutOptions extends CurrencyPicker<Integer> {

    public ToolbarLayoutOptions() {
        // The first argument, 2, is the same value as the "centered" entry.
        super(2, CurrencyPicker.entry("centered", 2), CurrencyPicker.entry("toolbar", 1));
    }

}
