/*
 * Wraps one listener for a ClientHost, passes it to the subclass through onDeliver and then
 * detaches. The listener and the delivered flag are read and written under the proxy's own lock.
 * Removal from the host's proxy collection locks that collection instead.
 */
package unnamed;

import android.util.Log;

public abstract class ListenerProxy<TListener> {
  private boolean delivered; // Guarded by this.
  final ClientHost client;
  private TListener listener; // Guarded by this.

  public ListenerProxy(ClientHost clientHost, Object listener) {
    this.client = clientHost;
    this.listener = (TListener) listener;
    this.delivered = false;
  }

  protected abstract void onDeliver(TListener listener);

  protected abstract void onRelease();

  public final void deliver() {
    Object obj;
    synchronized (this) {
      obj = this.listener;
      // A reused proxy only logs a warning and goes on. By then unregister has normally cleared
      // the listener, so nothing is delivered.
      if (this.delivered) {
        String toString = toString();
        Log.w("GmsClient", new StringBuilder(toString.length() + 47).append("Callback proxy ").append(toString).append(" being reused. This is not safe.").toString());
      }
    }
    // onDeliver runs outside the lock. A cleared listener skips delivery but still unregisters. If
    // onDeliver throws, the exception propagates, delivered stays false and the proxy stays
    // registered.
    if (obj != null) {
      try {
        onDeliver((TListener) obj);
      } catch (RuntimeException e) {
        throw e;
      }
    }
    synchronized (this) {
      this.delivered = true;
    }
    unregister();
  }

  public final void clearListener() {
    synchronized (this) {
      this.listener = null;
    }
  }

  public final void unregister() {
    clearListener();
    synchronized (ClientHost.getProxies(this.client)) {
      ClientHost.getProxies(this.client).remove(this);
    }
  }
}
