/*
 * Property reference to the showSheet boolean of SheetViewState; get casts its argument to
 * SheetViewState and returns that flag boxed.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ShowSheetProperty extends PropertyReferenceBase {
    public static final ShowSheetProperty instance = new ShowSheetProperty();

    public ShowSheetProperty() {
        super(0, SheetViewState.class, "showSheet", "getShowSheet()Z");
    }

    @Override
    @Nullable
    public final Object get(
        @Nullable final Object obj
    ) {
        return ((SheetViewState) obj).showSheet;
    }
}
