/*
 * Abstract screen state that passes animation, appearance and state changes to a ScreenController
 * supplied by the subclass, and logs the transitions. setAppearance and setState build transition
 * adapters through the subclass's createTransition, keep them and hand them to the controller.
 * onAppearanceChanged and onStateChanged log a change from the adapter's current index to the new
 * position, then apply it. Until the matching setter has run, a change is applied without being
 * logged.
 */
package unnamed;

import java.util.List;

public abstract class ScreenState2 {
    protected final ScribeAssociation2 session;
    ImpressionTracker tracker;

    private ItemAdapter3<? extends ScreenState2> appearanceScope;
    private ItemAdapter3<? extends ScreenState2> stateScope;

    public abstract ItemAdapter3<? extends ScreenState2> createTransition(List<TransitionItem> transitionItems, ItemAdapter3.ViewMode viewMode, int current);

    protected ScreenState2(ScribeAssociation2 session, ImpressionTracker tracker) {
        this.session = session;
        this.tracker = tracker;
    }

    public void startAnimation() {
        getController().start();
    }

    public void stopAnimation() {
        getController().stop();
    }

    public abstract ScreenController getController();

    public void reset() {
        // reset only records the session with the tracker and clears nothing.
        tracker.record(this.session);
    }

    protected void logAppearanceTransition(ItemAdapter3<? extends ScreenState2> adapter, int position) {
        // With no session, nothing is logged, but the caller still applies the change.
        if (session != null) {
            // Both indices are ordinals into DarkModeAppearance.values(), so an index outside that
            // range throws ArrayIndexOutOfBoundsException; for example, current 0 and position 1
            // log the first constant changing to the second.
            DarkModeAppearancePreferences.DarkModeAppearance from = DarkModeAppearancePreferences.DarkModeAppearance.values()[adapter.getCurrentState()];
            DarkModeAppearancePreferences.DarkModeAppearance to = DarkModeAppearancePreferences.DarkModeAppearance.values()[position];
            DarkModeLogger.logAppearance(session, from, to);
        }
    }

    protected void logStateTransition(ItemAdapter3<? extends ScreenState2> adapter, int position) {
        if (session != null) {
            DarkModeStatePreferences.State from = DarkModeStatePreferences.State.values()[adapter.getCurrentState()];
            DarkModeStatePreferences.State to = DarkModeStatePreferences.State.values()[position];
            DarkModeLogger.logState(session, from, to);
        }
    }

    public void setAppearance(List<TransitionItem> appearances, int current) {
        appearanceScope = createTransition(appearances, ItemAdapter3.ViewMode.APPEARANCE, current);
        getController().setAppearanceScope(appearanceScope);
    }

    public void setState(List<TransitionItem> items, int current) {
        stateScope = createTransition(items, ItemAdapter3.ViewMode.STATE, current);
        getController().setStateScope(stateScope);
    }

    public void onAppearanceChanged(int position) {
        // Logging reads the adapter's current state before the controller applies the new
        // position.
        if (appearanceScope != null) {
            logAppearanceTransition(appearanceScope, position);
        }
        getController().applyAppearance(position);
    }

    public void onStateChanged(int position) {
        if (stateScope != null) {
            logStateTransition(stateScope, position);
        }
        getController().applyState(position);
    }
}
