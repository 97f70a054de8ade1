/*
 * Creates a DefaultState through StateService.Companion.create on each call.
 */
package unnamed;

public final class ServiceProvider3 {
  public static final DefaultState getService() {
    return StateService.Companion.create(mmy.a(StateService.class));
  }
}
