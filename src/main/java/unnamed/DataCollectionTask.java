/*
 * Measurement task that, when run, sets the owner's measurement service to the data-collection
 * flag fixed at construction; the service lookup goes through Checks.checkNotNull first.
 */
package unnamed;

import android.os.RemoteException;

final class DataCollectionTask extends MeasurementTask {
   final boolean dataCollectionEnabled;
   final MeasurementClient owner;

   DataCollectionTask(MeasurementClient owner, boolean enabled) {
      this.owner = owner;
      this.dataCollectionEnabled = enabled;
      super(owner, true);
   }

   @Override
   final void run() throws RemoteException {
      Checks.checkNotNull(MeasurementClient.getService(this.owner)).setDataCollectionEnabled(this.dataCollectionEnabled);
   }
}
