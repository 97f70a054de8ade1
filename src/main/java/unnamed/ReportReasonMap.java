/*
 * Passes 1 and five string-to-integer entries to CurrencyPicker, with the empty string mapped to
 * 0.
 */
package unnamed;

public class ReportReasonMap extends CurrencyPicker<Integer> {
    public ReportReasonMap() {
        super(1,
                entry("", 0),
                entry("timeout", 3),
                entry("offensive_profile_content", 4),
                entry("sensitive_media", 5),
                entry("fake_account", 6));
    }
}
