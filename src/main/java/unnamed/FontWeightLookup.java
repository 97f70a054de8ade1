package unnamed;

public final class FontWeightLookup {
    // touches the companion so that TextSource is initialized with this class
    static {
        TextSource.Companion companion = TextSource.Companion;
    }

    /**
     * Delegates to TextSource.Companion.ofText with the string unchanged.
     */
    public static TextSource of(String str) {
        return TextSource.Companion.ofText(str);
    }
}
