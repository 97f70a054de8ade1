/*
 * Immutable map item that turns a latitude and longitude into a LatLng and keeps a text label; its
 * type is always Type.Map.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MapLocationItem implements MapItem<LatLng> {
	private final LatLng position;
	private final String label;

	public MapLocationItem(double latitude, double longitude, String label) {
		this.position = new LatLng(latitude, longitude);
		this.label = label;
	}

	public LatLng getPosition() {
		return this.position;
	}

	public String getLabel() {
		return this.label;
	}

	@Override
	public Type getType() {
		return Type.Map;
	}
}
