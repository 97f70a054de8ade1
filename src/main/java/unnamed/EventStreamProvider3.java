/*
 * Provides the PublishSubject of selection events made by SelectionEventsModule.create(), throwing
 * through Dagger's provides check if it is null.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class EventStreamProvider3 implements Provider3<PublishSubject<SelectableItem.Selected>> {
    public static PublishSubject<SelectableItem.Selected> provide() {
        return Preconditions.checkNotNullFromProvides(SelectionEventsModule.create());
    }
}
