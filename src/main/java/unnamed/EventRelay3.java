/*
 * Relays a context and session to a bound view, along with a state helper that setViewState fills
 * with a view id.
 */
package unnamed;

import android.content.Context;

public class EventRelay3 implements ViewEventRelay {

    private final ViewBinder5 view;
    private final ViewStateHelper helper;

    public EventRelay3(ViewBinder5 view) {
        this.view = view;
        this.helper = new ViewStateHelper();
    }

    @Override
    public void relay(Context context, Session session) {
        // Nothing is bound until the helper reports an explicit state.
        if (!helper.hasExplicitState()) return;

        view.bind(context, session, helper);
    }

    @Override
    public void setViewState(int viewId) {
        helper.setState(viewId);
    }
}
