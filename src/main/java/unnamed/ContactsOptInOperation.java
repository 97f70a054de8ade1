/*
 * A per-user HTTP operation that POSTs to the contacts upload endpoint with opt_in_live_sync set
 * to true and a body built from null. The framework uses buildRequest and getResultParser, then
 * hands the response to onResult. onResult resets the stored opt-in state to 0 and broadcasts a
 * live-sync opt-in failure intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

public class ContactsOptInOperation extends UserHttpOperation<ConstantFunction> {
    private final Context appContext;
    private final SessionSource2 optInState;

    public ContactsOptInOperation(Context context, UserIdentifier userIdentifier, SessionSource2 optInState2) {
        super(userIdentifier);
        // The context is kept only to obtain the broadcast sender in onResult.
        this.appContext = context;
        this.optInState = optInState2;
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        return new HttpEndpointBuilder().method(HttpMethod.ConfigurationMethod.POST).path("/1.1/contacts/upload.json").param("opt_in_live_sync", true).body(RequestBodies.of(null)).build();
    }

    @Override
    protected GraphQlEndpointConfig<ConstantFunction, EntityList> getResultParser() {
        return AbstractResponseParser.create();
    }

    @Override
    protected void onResult(ApiResponse<ConstantFunction, EntityList> response) {
        // This runs for whatever response is passed in, without inspecting it.
        this.optInState.setState(0);
        Context appContext2 = this.appContext;
        BroadcastSender.getInstance(appContext2).send(new Intent("live_sync_opt_in_failure_broadcast"));
    }
}
