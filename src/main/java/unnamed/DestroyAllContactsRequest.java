package unnamed;

import com.twitter.util.user.UserIdentifier;

// 删除所有联系人
public class DestroyAllContactsRequest extends UserHttpOperation<EmptyResponse> {

  public DestroyAllContactsRequest(UserIdentifier ownerId) {
    super(ownerId);
  }

  @Override
  protected GraphQlEndpointConfig buildRequest() {
    // One POST with no body parameters; the response is not parsed into a model.
    return new HttpEndpointBuilder()
        .setPath("/1.1/contacts/destroy/all.json")
        .setMethod(HttpMethod.CallBuilder.POST)
        .build();
  }

  @Override
  protected ResponseParser<EmptyResponse, EntityList> getParser() {
    return AbstractResponseParser.forEmptyResponse();
  }
}
