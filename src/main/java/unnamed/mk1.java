/*
 * Registers a Play services Api named Auth.PROXY_API from a private client key and builder, and
 * exposes a shared ms90 instance.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class mk1 {

    private static final Api.ClientKey<oq90> a = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<oq90, nk1> b = new gm90();

    /**
     * Static fields initialize in textual order, so a and b must stay above c; moved below it, c
     * would receive nulls.
     */
    public static final Api<nk1> c = new Api<>("Auth.PROXY_API", mk1.b, mk1.a);

    public static final irt d = new ms90();
}
