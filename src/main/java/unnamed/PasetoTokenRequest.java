/*
 * Per-user HTTP operation that POSTs to /1.1/paseto/token. It sends a fixed requestor of Scroll
 * and the publisher domain given at construction, and parses the reply as a ValidatedString.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class PasetoTokenRequest extends UserHttpOperation<ValidatedString> {
    private final String publisherDomain;

    public PasetoTokenRequest(UserIdentifier ownerId, String publisherDomain) {
        super(ownerId);
        this.publisherDomain = publisherDomain;
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        return new HttpEndpointBuilder()
                .setMethod(HttpMethod.CallBuilder.POST)
                .setPath("/1.1/paseto/token")
                .addParam("requestor", "Scroll")
                .addParam("publisher_domain", publisherDomain)
                .build();
    }

    @Override
    protected GraphQlEndpointConfig<ValidatedString, EntityList> getResponseType() {
        return AbstractResponseParser.forClass(ValidatedString.class);
    }
}
