/*
 * Task that, when run, sets the current screen for the given activity, with the screen name and
 * class, through the object vss.k returns for the client. It passes the inherited f0 value along
 * with them, and any RemoteException from that call propagates out of a.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

final class SetCurrentScreenTask extends f8a0 {
    final String screenName;
    final String screenClass;
    final Activity activity;
    final qaa0 client;

    /**
     * Create a new SetCurrentScreenTask, which will set the current screen.
     */
    SetCurrentScreenTask(qaa0 client, Activity activity,
                         String screenName, String screenClass) {
        super(client, true);
        this.client = client;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    final void a() throws RemoteException {
        vss.k(qaa0.s(client)).setCurrentScreen(bqq.R1(activity), screenName, screenClass, f0);
    }
}
