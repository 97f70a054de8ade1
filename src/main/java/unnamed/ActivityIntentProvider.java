/*
 * Passes a proxy OcfStartFlowHost and the given intent to its companion to get the original
 * intent.
 */
package unnamed;

import android.content.Intent;

public final class ActivityIntentProvider {

    public static Intent provideOriginalIntent(Intent originalIntent) {
        return OcfStartFlowHost.Companion.getOriginalIntent(Helper.createProxy(OcfStartFlowHost.class), originalIntent);
    }
}
