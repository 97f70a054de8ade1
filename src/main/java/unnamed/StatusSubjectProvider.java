/*
 * Supplies the Subject created by StatusSubjects.create through a static method; Dagger's
 * checkNotNull throws a NullPointerException if that Subject is null.
 */
package unnamed;

import io.reactivex.subjects.Subject;
import dagger.internal.Preconditions;

public final class StatusSubjectProvider implements Provider3<Subject<StatusEvent>> {

    public static Subject<StatusEvent> provide() {
        return Preconditions.checkNotNull(StatusSubjects.create());
    }
}
