// Stand-in for AndroidX core (androidx.core:core): AccessibilityViewCommand, the work behind a custom accessibility action.
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    abstract class CommandArguments {
        Bundle mBundle;

        public void setBundle(Bundle bundle) {
            mBundle = bundle;
        }
    }
}
