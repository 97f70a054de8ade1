package unnamed;

/**
 * Exposes a display name.
 */
public interface HasDisplayName {

	/**
	 * @return the display name
	 */
	String getDisplayName();

}
