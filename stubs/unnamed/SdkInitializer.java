// Stand-in for the outside notification SDK's SdkInitializer: the SDK's start, here only setting up its ServiceHandler.
package unnamed;

import android.content.Context;

public class SdkInitializer {
    public static void initialize(Context context) {
        ServiceHandler.initialize(context);
    }
}
