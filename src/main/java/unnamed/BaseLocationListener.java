package unnamed;

/**
 * The base of the listeners that are told of location updates. Declares no members.
 */
public interface BaseLocationListener {
}
