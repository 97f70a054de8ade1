/*
 * Declares the two abstract accessors subclasses implement: a Context and a SessionState.
 */
package unnamed;

import android.content.Context;

abstract class AppContextSource {
    abstract Context getContext();
    abstract SessionState getSessionState();
}
