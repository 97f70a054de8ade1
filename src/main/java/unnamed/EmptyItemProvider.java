/*
 * An ItemSource whose item stream completes at once without emitting anything, and which ignores
 * every event passed to onEvent.
 */
package unnamed;

import java.util.List;

public class EmptyItemProvider implements ItemSource
{

    @Override
    public io.reactivex.Observable<List<Item>> getItems()
    {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void onEvent(final Event2 event)
    {
    }
}
