package unnamed;

/**
 * The part of an activity that an `ActivityHost` hands its work to.
 */
public interface ActivityDelegate {
}
