/*
 * Immutable value holder for an edit-text settings screen: screen title, screen name, input title,
 * text field config and hint box config. Equality, hashing and toString all cover the same five
 * fields in the same order, so configs built from equal parts behave as equal map keys. The
 * constructor null-checks only screenTitle and inputTitle.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextInputSettingsConfig {
    @NonNull
    public static final Companion Companion = new Companion();
    @NonNull
    public final String screenTitle;
    @NonNull
    public final String screenName;
    @NonNull
    public final String inputTitle;
    @NonNull
    public final InputTextFieldConfig inputTextFieldConfig;
    @NonNull
    public final InputHintBoxConfig inputHintBoxConfig;

    public EditTextInputSettingsConfig(@NonNull String screenTitle, @NonNull String screenName, @NonNull String inputTitle, @NonNull InputTextFieldConfig inputTextFieldConfig, @NonNull InputHintBoxConfig inputHintBoxConfig) {
        Intrinsics.checkNotNullParameter(screenTitle, "screenTitle");
        Intrinsics.checkNotNullParameter(inputTitle, "inputTitle");
        this.screenTitle = screenTitle;
        this.screenName = screenName;
        this.inputTitle = inputTitle;
        this.inputTextFieldConfig = inputTextFieldConfig;
        this.inputHintBoxConfig = inputHintBoxConfig;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditTextInputSettingsConfig)) {
            return false;
        }
        EditTextInputSettingsConfig other = (EditTextInputSettingsConfig) object;
        if (!Intrinsics.areEqual(this.screenTitle, other.screenTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, other.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputTitle, other.inputTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputTextFieldConfig, other.inputTextFieldConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputHintBoxConfig, other.inputHintBoxConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.screenTitle.hashCode() * 31;
        // The two middle strings are folded in through SharedOutlines.hashStep, each with the same
        // factor of 31.
        int n2 = SharedOutlines.hashStep(this.screenName, n, 31);
        int n3 = SharedOutlines.hashStep(this.inputTitle, n2, 31);
        // For example, with n3 = 2, a text field hash of 5 and a hint box hash of 3, n4 = (5 + 2)
        // * 31 = 217 and the result is 220. Large values wrap around as int arithmetic overflows.
        int n4 = (this.inputTextFieldConfig.hashCode() + n3) * 31;
        return this.inputHintBoxConfig.hashCode() + n4;
    }

    @Override
    @NonNull
    public final String toString() {
        String string2 = this.screenTitle;
        String string3 = this.screenName;
        String string4 = this.inputTitle;
        InputTextFieldConfig textFieldConfig = this.inputTextFieldConfig;
        InputHintBoxConfig hintBoxConfig = this.inputHintBoxConfig;
        // The printed label is CommunityEditTextInputSettingsConfig, so log output shows that name
        // rather than the class name.
        return "CommunityEditTextInputSettingsConfig(screenTitle=" + string2 + ", screenName=" + string3 + ", inputTitle=" + string4 + ", inputTextFieldConfig=" + textFieldConfig + ", inputHintBoxConfig=" + hintBoxConfig + ")";
    }

    public static final class Companion {
    }
}
