/*
 * Gets the attribution request source from AttributionRequestModule for the given user and request
 * params. The source takes a JSON attribution input and is typed by AttributionRequestResponse and
 * EntityList; a null result makes checkNotNull throw.
 */
package unnamed;

import com.twitter.model.json.tracking.JsonAttributionRequestInput;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class AttributionRequestProvider implements Provider3<e200<JsonAttributionRequestInput, RequestResponse<AttributionRequestResponse, EntityList>>> {

	public static e200<JsonAttributionRequestInput, RequestResponse<AttributionRequestResponse, EntityList>> provide(UserIdentifier userIdentifier, AttributionRequestParams params) {
		return Preconditions.checkNotNull(AttributionRequestModule.provideRequestSource(userIdentifier, params));
	}
}
