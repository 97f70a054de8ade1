package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class BooleanSubjectProvider implements Provider3<BehaviorSubject<Boolean>> {
    public static BehaviorSubject<Boolean> provide() {
        // Passes the module's subject through Preconditions.checkNotNull before returning it.
        return Preconditions.checkNotNull(BooleanSubjectModule.provideSubject());
    }
}
