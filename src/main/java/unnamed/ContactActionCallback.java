/*
 * Receives the outcome of contact upload and contact destroy requests, each paired with its
 * ApiResponse.
 */
package unnamed;

import com.twitter.model.json.contacts.JsonDestroyContactResponse;

public interface ContactActionCallback {
    void onContactCreated(UploadContactsRequest request, ApiResponse response);
    void onContactDestroyed(IdBatchRequest response, ApiResponse<JsonDestroyContactResponse, EntityList> doubleApiResponse);
}
