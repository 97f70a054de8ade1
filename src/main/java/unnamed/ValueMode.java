/*
 * Two mode constants, DEFAULT and STRING, each with an empty body.
 */
package unnamed;

public enum ValueMode {
  DEFAULT {},
  STRING {};
}
