/*
 * Returns the DialogLauncher built by DialogLauncherModule, rejecting a null result through
 * Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActionSheetProvider implements Provider3<DialogLauncher> {

    public static DialogLauncher provideActionSheet() {
        return Preconditions.checkNotNull(DialogLauncherModule.provide());
    }
}
