package unnamed;

public final class CaseReportViewModelProvider implements Provider3<ComposerActivityArgs> {

    public static ComposerActivityArgs provideComposerArgs(IntentArgs2 activityArgs) {
        // Composer args built from the activity args are checked by checkProvided before they are
        // returned.
        return ProviderUtils3
                .checkProvided(ComposerRetainedAccess.createComposerArgs(activityArgs));
    }
}
