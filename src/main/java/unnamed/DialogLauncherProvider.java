/*
 * Dagger provision returning the DwFactory-created launcher, with checkNotNullFromProvides
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DialogLauncherProvider implements Provider3<DialogLauncher> {
    public static DialogLauncher provideDialogLauncher() {
        return Preconditions.checkNotNullFromProvides(DwFactory.create());
    }
}
