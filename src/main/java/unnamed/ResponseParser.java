/*
 * Parses a GraphQL response body into ResponsePayload only on status 200. Any other status returns
 * early, leaving result and error as they were.
 */
package unnamed;

import java.io.InputStream;

public class ResponseParser extends GraphQlEndpointConfig<ResponsePayload, EntityList> {
    @Override
    public void parseResponse(int statusCode, InputStream inputStream, int contentLength, String contentType, String encoding) {
        if (statusCode != 200) {
            return;
        }

        this.result = JsonMapper2.parseFromStream(inputStream, ResponsePayload.class);

        this.error = EntityList.EMPTY;
    }
}
