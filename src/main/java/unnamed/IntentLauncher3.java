/*
 * Declares launching a list of intents, or launching one intent with a flag.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

public interface IntentLauncher3 {
    void startIntents(final List<Intent> p0);

    void startIntent(final Intent p0, final boolean p1);
}
