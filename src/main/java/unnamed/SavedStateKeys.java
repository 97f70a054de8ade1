/*
 * Passes a helper to transformSimpleNames with an underscore; the helper appends $SavedState,
 * turning Foo into Foo$SavedState.
 */
package unnamed;

public class SavedStateKeys {

    public static ClassName addSavedStateKey(ClassName source) {
        return source.transformSimpleNames("_", SavedStateKeys::appendSavedStateSuffix);
    }

    private static String appendSavedStateSuffix(String name) {
        return name + "$SavedState";
    }
}
