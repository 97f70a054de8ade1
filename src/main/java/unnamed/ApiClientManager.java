/*
 * Declares the lifecycle of a client connection: connecting, disconnecting and checking the link,
 * handing typed tasks over to be queued or run, and callbacks for the connected, failed and
 * suspended states.
 */
package unnamed;

import android.os.Bundle;

public interface ApiClientManager {

  boolean isConnected();

  void connect();

  void disconnect();

  <A extends com.google.android.gms.common.api.a.b, T extends com.google.android.gms.common.api.internal.b<? extends StatusResultProvider, A>> T enqueueTask(T t);

  <A extends com.google.android.gms.common.api.a.b, R extends StatusResultProvider, T extends com.google.android.gms.common.api.internal.b<R, A>> T executeTask(T t);

  void onConnected(Bundle bundle);

  void notifyFailure(ConnectionFailure connectionFailure, com.google.android.gms.common.api.a<?> api, boolean b);

  void onConnectionSuspended(int i);
}
