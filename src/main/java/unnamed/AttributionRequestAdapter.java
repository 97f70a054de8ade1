/*
 * Binds the typed adapter base to AttributionRequestModel by handing that class token to the
 * superclass.
 */
package unnamed;

public class AttributionRequestAdapter extends TypedAdapter<AttributionRequestModel> {

	public AttributionRequestAdapter() {
		super(AttributionRequestModel.class);
	}
}
