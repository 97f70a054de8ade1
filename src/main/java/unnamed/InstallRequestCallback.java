/*
 * Completes an install request's task from the result Bundle: a nonzero error code fails it with
 * an InstallException carrying that code, and otherwise the session state parsed for the module
 * becomes its result.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.install.InstallException;

final class InstallRequestCallback extends RemoteTaskCallback<ScheduledAlarm> {

  final InstallManager manager;
  private final String moduleName;

  InstallRequestCallback(
      InstallManager manager,
      ResultTaskSource taskSource,
      String moduleName) {
    super(manager,
        new InstallLogger("OnRequestInstallCallback"), taskSource);
    this.manager = manager;
    this.moduleName = moduleName;
  }

  @Override
  public final void onRequestInstall(Bundle bundle) throws RemoteException {
    // The superclass handling runs before the task source is completed.
    super.onRequestInstall(bundle);

    if (InstallManager.getErrorCode(bundle) != 0) {
      taskSource.setException(
          new InstallException(InstallManager.getErrorCode(bundle)));
      return;
    }

    taskSource.setResult(
        InstallManager.parseSessionState(manager, bundle, moduleName));
  }
}
