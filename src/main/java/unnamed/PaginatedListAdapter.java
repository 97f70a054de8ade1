/*
 * Adds nothing beyond passing its access level and broadcast to ConfigHolder3.
 */
package unnamed;

public class PaginatedListAdapter extends ConfigHolder3 {

	public PaginatedListAdapter(final AccessLevel accessLevelConfig, BroadcastInfo broadcast) {
		super(accessLevelConfig, broadcast);
	}

}
