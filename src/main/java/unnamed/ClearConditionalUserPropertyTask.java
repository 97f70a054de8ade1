/*
 * Measurement work that, when executed, clears a conditional user property on the SDK taken from
 * the owning MeasurementService, using the origin, name and params captured at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

final class ClearConditionalUserPropertyTask extends MeasurementTask {

    final  String name;
    final  String origin;
    final  Bundle params;
    final  MeasurementService owner;

    ClearConditionalUserPropertyTask(MeasurementService owner, String origin, String name, Bundle params) {
        super(owner, true);
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    final void execute() throws RemoteException {
        Checks.checkNotNull(MeasurementService.getSdk(owner)).clearConditionalUserProperty(origin, name, params);
    }
}
