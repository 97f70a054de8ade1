/*
 * Immutable record of three values: a callback, an integer client key and an API object. All three
 * are set once in the constructor and read through public final fields.
 */
package unnamed;

public final class ClientRegistration {
    public final com.google.android.gms.common.api.internal.e1 callback;
    public final int clientKey;
    public final com.google.android.gms.common.api.b<?> api;

    public ClientRegistration(com.google.android.gms.common.api.internal.e1 callback, int clientKey, com.google.android.gms.common.api.b<?> api) {
        this.callback = callback;
        this.clientKey = clientKey;
        this.api = api;
    }
}
