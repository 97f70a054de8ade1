package unnamed;

/** Maps the profile image kind, avatar or banner, to its value. */
public class ProfileImageKind extends CurrencyPicker<Integer> {
    public ProfileImageKind() {
        // avatar maps to 1 and banner to 2. 0 is passed ahead of the entries.
        super(0, entry("avatar", 1), entry("banner", 2));
    }
}
