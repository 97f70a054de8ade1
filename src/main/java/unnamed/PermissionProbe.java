/*
 * Three boolean queries whose meaning is left to each implementation.
 */
package unnamed;

public interface PermissionProbe {
  boolean isSupported();

  boolean isPermitted();

  boolean isAvailable();
}
