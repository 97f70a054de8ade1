/*
 * Marker interface extending Android's IInterface without adding methods.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
}
