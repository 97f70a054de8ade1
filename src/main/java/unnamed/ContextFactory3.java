/*
 * Factory contract that builds a ContextComponent from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory3 {
    ContextComponent create(Context context);
}
