/*
 * Returns DisplayModeModule's display mode after Dagger's non-null check on provided values.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DisplayModeProvider implements Provider3<KeyVolumeEvent.DisplayMode> {

    public static KeyVolumeEvent.DisplayMode get() {
        return Preconditions.checkNotNullFromProvides(DisplayModeModule.provideDisplayMode());
    }

}
