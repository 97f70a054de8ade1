/*
 * Supplies a HapticHandle to callers through its single getter.
 */
package unnamed;

public interface HapticProvider {

    HapticHandle getHandle();

}
