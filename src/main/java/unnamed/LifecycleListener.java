/*
 * Callback interface extending z1t with start, error, completion and cancel hooks.
 */
package unnamed;

public interface LifecycleListener extends z1t {

  void onStart(w1t context);

  void onError(w1t context, Throwable exception);

  void onComplete(w1t context);

  void onCancel(w1t context);
}
