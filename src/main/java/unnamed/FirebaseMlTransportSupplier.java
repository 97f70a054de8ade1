/*
 * On every get call, asks the transport factory for a transport named by the given string that
 * carries byte arrays encoded as "proto", passing rna0.a as the last argument.
 */
package unnamed;

/**
 * Provide a supplier for the Firebase ML transport
 */
public final class FirebaseMlTransportSupplier implements brt {
    public final TransportFactory transport;

    public FirebaseMlTransportSupplier(final TransportFactory transport) {
        this.transport = transport;
    }

    @Override
    public final Object get() {
        return transport.getTransport(
                "FIREBASE_ML_SDK",
                byte[].class,
                Encoding.of("proto"),
                rna0.a
        );
    }
}
