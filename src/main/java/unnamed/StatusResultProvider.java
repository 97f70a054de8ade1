/*
 * Supplies a Google Play services Status through getStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusResultProvider {
	Status getStatus();
}
