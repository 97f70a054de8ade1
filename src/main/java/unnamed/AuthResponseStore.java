/*
 * Keeps account authenticator responses in memory under random UUID strings, so a caller can pass
 * the string around and later exchange it once for the response.
 */
package unnamed;

import android.accounts.AccountAuthenticatorResponse;

import java.util.Map;
import java.util.UUID;

/**
 * Stores response objects in memory and returns a unique token per object.
 */
public class AuthResponseStore {

  private final Map<String, AccountAuthenticatorResponse> responses = CollectionFactory.newMap();

  public static AuthResponseStore getInstance() {
    return AppComponent5.get().getAuthResponseStore();
  }

  public AccountAuthenticatorResponse removeResponse(String responseToken) {
    // Removing makes each token single-use; an unknown or already removed token gives null.
    return responses.remove(responseToken);
  }

  public String storeResponse(AccountAuthenticatorResponse response) {
    String token = UUID.randomUUID().toString();
    responses.put(token, response);
    return token;
  }
}
