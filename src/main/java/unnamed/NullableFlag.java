/*
 * Feature toggle backed by a nullable Boolean, where null counts as disabled; the reset and stop
 * hooks do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NullableFlag implements FeatureToggle {

    @Nullable
    public final Boolean enabled;

    public NullableFlag(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onReset() { }

    @Override
    public final boolean isEnabled() {
        // Null and false both give false, and the null check comes first so unboxing never sees
        // null.
        return enabled != null && enabled;
    }

    @Override
    public final void onStop() {}

    @Override
    public final boolean getEnabled() {
        return isEnabled();
    }
}
