/*
 * App component named registered-cards that runs in the background phase, uses the shared default
 * to decide whether to start, and clears RegisteredCards when it is disposed.
 */
package unnamed;

import android.content.Context;

public class RegisteredCardsDelegate implements AppComponent {

    @Override
    public AppComponent.Phase getPhase() {
        return AppComponent.Phase.BACKGROUND;
    }

    @Override
    public String getName() {
        return "registered-cards";
    }

    @Override
    public boolean shouldInitialize(Context context, Object o) {
        return AppComponentDefaults.shouldInitialize(this, context, o);
    }

    @Override
    public void dispose(Context context, Object o) {
        // Casts the untyped argument to Void before delegating, so any non-null argument here
        // throws ClassCastException.
        dispose(context, (Void) o);
    }

    public void dispose(Context context, Void v) {
        RegisteredCards.clear();
    }
}
