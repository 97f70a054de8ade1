package unnamed;

/**
 * A handle on the device's haptic feedback, which a {@link HapticProvider} gives. Declares no
 * members.
 */
public interface HapticHandle {
}
