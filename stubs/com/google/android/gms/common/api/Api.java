// Stand-in for Play services' Api (AAR only): a named API with its client builder and key.
package com.google.android.gms.common.api;

public final class Api<O> {
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {}
        }
    }

    public interface AnyClient {}

    public interface Client extends AnyClient {}

    public static class AnyClientKey<C> {}

    public static final class ClientKey<C> extends AnyClientKey<C> {}

    public abstract static class AbstractClientBuilder<T, O> {}

    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    /**
     * A null builder or key is stored here without complaint, while Play services' Api throws a
     * NullPointerException for either.
     */
    public <C> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() { return name; }
}
