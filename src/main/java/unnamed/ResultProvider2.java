package unnamed;

public final class ResultProvider2 implements Provider3<ViewBinder7<?, ?>> {
    /**
     * The factory result passes through requireProvided before callers receive it.
     */
    public static ViewBinder7<?, ?> provideViewBinder(ResultView.Dependencies dependencies) {
        return ProvisionChecks.requireProvided(ResultViewBinders.create(dependencies));
    }
}
