/*
 * Names two interpolation modes, exponential and linear, as enum constants.
 */
package unnamed;

public  enum InterpolationType {
  EXPONENTIAL,
  LINEAR
}
