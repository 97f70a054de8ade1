/*
 * Per-user HTTP operation that POSTs to the destroy-all-contacts endpoint and expects an empty
 * response, so a success carries no value.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

// 删除所有联系人
public class DestroyAllContactsRequest extends UserHttpOperation<NoValue> {

  public DestroyAllContactsRequest(UserIdentifier ownerId) {
    super(ownerId);
  }

  @Override
  protected GraphQlEndpointConfig2 buildRequest() {
    return new HttpEndpointBuilder()
        .setPath("/1.1/contacts/destroy/all.json")
        .setMethod(HttpMethod.CallBuilder.POST)
        .build();
  }

  @Override
  protected GraphQlEndpointConfig<NoValue, EntityList> getParser() {
    return AbstractResponseParser.forEmptyResponse();
  }
}
