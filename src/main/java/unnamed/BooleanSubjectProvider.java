package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public final class BooleanSubjectProvider implements Provider3<BehaviorSubject<Boolean>> {
    public static BehaviorSubject<Boolean> provide() {
        // Passes the module's subject through ProviderUtils3.requireNonNull before returning it.
        return ProviderUtils3.requireNonNull(BooleanSubjectModule.provideSubject());
    }
}
