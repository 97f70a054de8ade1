/*
 * Task whose a() obtains an object from the owner via qaa0.s and vss.k and begins exposure of the
 * stored ad unit on it, letting RemoteException propagate.
 */
package unnamed;

import android.os.RemoteException;

final class AdExposureTask
        extends f8a0 {
    final qaa0 owner;
    final String adUnitId;

    AdExposureTask(qaa0 adView, String adUnitId) {
        super(adView, true);
        this.owner = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    final void a() throws RemoteException {
        vss.k(qaa0.s(owner)).beginAdUnitExposure(this.adUnitId, g0);
    }
}
