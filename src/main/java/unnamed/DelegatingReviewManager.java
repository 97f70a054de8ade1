/*
 * Forwards every install-manager call to one of two lazily supplied managers, choosing the target
 * again on each call from whether the shared library file provider returns a file. Listener
 * registration, install requests, module and language queries and the confirmation dialog all pass
 * through delegate. Because the choice is made per call, a listener registered while one manager
 * is selected is unregistered from the other if the file's presence changes in between.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.io.File;
import java.util.Set;

final class DelegatingReviewManager implements InstallManager {

  private final LazyProvider<ImmediateInstallManager> immediateManager;
  private final LazyProvider<FallbackInstallManager> fallbackManager;
  /**
   * Its value only selects the manager; the file itself is never read here.
   */
  private final LazyProvider<File> sharedLibraryFile;

  DelegatingReviewManager(
      LazyProvider<ImmediateInstallManager> immediateReviewManager,
      LazyProvider<FallbackInstallManager> fallbackReviewManager,
      LazyProvider<File> sharedLibraryFile) {
    this.immediateManager = immediateReviewManager;
    this.fallbackManager = fallbackReviewManager;
    this.sharedLibraryFile = sharedLibraryFile;
  }

  // Uses the fallback manager only when the file is present
  private final InstallManager delegate() {
    // The file provider is queried on every call, and a null file selects the immediate manager.
    return this.sharedLibraryFile.get() == null ? this.immediateManager.get() : this.fallbackManager.get();
  }

  @Override
  public final void unregisterListener(InstallStateListener stateListener) {
    delegate().unregisterListener(stateListener);
  }

  @Override
  public final void registerListener(InstallStateListener stateListener) {
    delegate().registerListener(stateListener);
  }

  @Override
  public final Task2<Integer> startInstall(InstallRequest request) {
    return delegate().startInstall(request);
  }

  @Override
  public final Set<String> getInstalledModules() {
    return delegate().getInstalledModules();
  }

  @Override
  public final boolean startConfirmationDialog(SplitInstallSessionState state, Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    return delegate().startConfirmationDialog(state, activity, requestCode);
  }

  @Override
  public final Set<String> getInstalledLanguages() {
    return delegate().getInstalledLanguages();
  }
}
