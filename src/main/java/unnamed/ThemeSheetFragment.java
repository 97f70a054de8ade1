/*
 * Carries the sheet's ThemeSheetViewOptions across state saves. saveState serializes the options
 * from the view object graph into the bundle under view_options. restoreState decodes them and
 * writes them back into the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;

import com.twitter.ui.dialog.themesheet.di.ThemeSheetViewObjectGraph;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog fragment presenting a theme sheet.
 */
public class ThemeSheetFragment extends BaseDialogFragment {
    @Override
    public final void saveState(@NonNull final Bundle bundle) {
        super.saveState(bundle);

        // The view object graph must be a ThemeSheetViewObjectGraph, or the cast throws.
        final ThemeSheetViewOptions viewOptions = ((ThemeSheetViewObjectGraph) this.getViewObjectGraph()).getViewOptions();
        BundleSerialization.putSerialized(bundle, ThemeSheetViewOptions.SERIALIZER, viewOptions, "view_options");
    }

    @Override
    public final void restoreState(@Nullable final Bundle bundle) {
        super.restoreState(bundle);
        // A null bundle means no saved state, and the arguments stay unchanged.
        if (bundle != null) {
            final ThemeSheetViewOptions.Serializer serializer = ThemeSheetViewOptions.SERIALIZER;
            final byte[] byteArray = bundle.getByteArray("view_options");
            final ThemeSheetViewOptions viewOptions = Serialization.deserialize(byteArray, serializer);

            // The builder starts from the saved bundle itself; the decoded options then replace
            // its view options before the arguments are updated.
            final ThemeSheetArgs.Builder builder = new ThemeSheetArgs.Builder(bundle);
            builder.setViewOptions(viewOptions);
            this.updateArguments(((BaseArgs)builder.build()).arguments);
        }
    }
}
