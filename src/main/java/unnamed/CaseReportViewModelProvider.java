/*
 * Static provider that turns intent arguments into composer activity arguments and rejects a null
 * result through Dagger's provides check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CaseReportViewModelProvider implements Provider3<ComposerActivityArgs> {

    public static ComposerActivityArgs provideComposerArgs(IntentArgs2 activityArgs) {
        return Preconditions
                .checkNotNullFromProvides(ComposerRetainedAccess.createComposerArgs(activityArgs));
    }
}
