package unnamed;

import io.reactivex.subjects.Subject;

public final class StatusSubjectProvider implements Provider3<Subject<StatusEvent>> {

    /**
     * Each call creates a new subject and passes it through ensureNonNull.
     */
    public static Subject<StatusEvent> provide() {
        return ProviderUtils3.ensureNonNull(StatusSubjects.create());
    }
}
