/*
 * Thin forwarding layer over Android autofill calls on ViewStructure and AutofillValue, reached
 * through one shared instance. Every method first checks its object arguments with the Kotlin
 * null-check intrinsic, which throws before the platform call is reached, then returns or applies
 * the platform result unchanged. The type predicates let a caller find out what an AutofillValue
 * holds before reading it, for example isText before getTextValue.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillHelper {
    /**
     * The class keeps no fields, so this single instance can serve every caller.
     */
    @NonNull
    public static final AutofillHelper instance = new AutofillHelper();

    /**
     * @return This structure's ID for use in autofill operations.
     */
    @Nullable
    public final AutofillId getAutofillId(@NonNull ViewStructure viewStructure) {
        Intrinsics.checkNotNullParameter(viewStructure, "structure");
        return viewStructure.getAutofillId();
    }

    /**
     * Together with isList, isText and isToggle, this is used to choose the right typed getter
     * before a value is read.
     */
    public final boolean isDate(@NonNull AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isDate();
    }

    public final boolean isList(@NonNull AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isList();
    }

    public final boolean isText(@NonNull AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isText();
    }

    public final boolean isToggle(@NonNull AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isToggle();
    }

    /**
     * @see ViewStructure#setAutofillHints(String[])
     */
    public final void setHints(@NonNull ViewStructure structure, @NonNull String[] hints) {
        Intrinsics.checkNotNullParameter(structure, "structure");
        Intrinsics.checkNotNullParameter(hints, "hints");
        structure.setAutofillHints(hints);
    }

    /**
     * @see ViewStructure#setAutofillId(AutofillId, int)
     */
    public final void setAutofillId(@NonNull ViewStructure structure, @NonNull AutofillId parent, int virtualId) {
        // The parent id combined with virtualId names a virtual child inside the parent view, so
        // several structures under one parent need distinct virtualIds.
        Intrinsics.checkNotNullParameter(structure, "structure");
        Intrinsics.checkNotNullParameter(parent, "parent");
        structure.setAutofillId(parent, virtualId);
    }

    /**
     * @see ViewStructure#setAutofillType(int)
     */
    public final void setAutofillType(@NonNull ViewStructure structure, int autofillType) {
        Intrinsics.checkNotNullParameter(structure, "structure");
        structure.setAutofillType(autofillType);
    }

    /**
     * @see AutofillValue#getTextValue()
     */
    @NonNull
    public final CharSequence getTextValue(@NonNull AutofillValue autofillValue) {
        // Only meaningful for text values: the platform refuses to return text for a value of
        // another type, so check isText first.
        Intrinsics.checkNotNullParameter(autofillValue, "value");
        return (autofillValue).getTextValue();
    }
}
