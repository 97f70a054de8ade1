/*
 * Returns an empty string for any suggestion source and never reads its argument.
 */
package unnamed;

public final class EmptyTextProvider {

    public static String provide(ParcelableSuggestionSource parcelableSuggestionSource) {
        return "";
    }
}
