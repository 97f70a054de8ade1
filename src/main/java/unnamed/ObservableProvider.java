package unnamed;

public final class ObservableProvider implements ValueProvider<io.reactivex.a<SurfaceController>> {
    /**
     * Adapts the subject to a provider, then exposes it as an observable.
     */
    public static io.reactivex.a<SurfaceController> wrap(ValueSubject<SurfaceController> value) {
        return ProviderUtils.toObservable(SubjectHelper.asProvider(value));
    }
}
