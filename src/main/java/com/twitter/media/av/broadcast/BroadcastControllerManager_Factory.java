/*
 * Injection provider for BroadcastControllerManager. get() resolves the user-scoped controller
 * lookup and the UserManager and passes them to newInstance. newInstance can call the
 * package-private constructor because it is in the same package.
 */
package com.twitter.media.av.broadcast;

import unnamed.BroadcastController;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.UserManager;
import unnamed.UserScopedLookup;

public final class BroadcastControllerManager_Factory implements Provider3<BroadcastControllerManager> {
    private Provider<UserScopedLookup<BroadcastController>> controllerProvider;

    private Provider<UserManager> keyProvider;

    @Override
    public BroadcastControllerManager get() {
        return newInstance(controllerProvider.get(), keyProvider.get());
    }

  public static BroadcastControllerManager newInstance(
      UserScopedLookup<BroadcastController> controllerProvider, UserManager keyProvider) {
    return new BroadcastControllerManager(controllerProvider, keyProvider);
  }
}
