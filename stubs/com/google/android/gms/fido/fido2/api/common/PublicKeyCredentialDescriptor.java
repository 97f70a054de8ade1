// Stand-in for Play services' FIDO2 PublicKeyCredentialDescriptor (AAR only): a credential's type, id and transports.
package com.google.android.gms.fido.fido2.api.common;

import java.util.List;

public class PublicKeyCredentialDescriptor {
    private final String type;
    private final byte[] id;
    private final List<String> transports;

    public PublicKeyCredentialDescriptor(String type, byte[] id, List<String> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    public String getType() { return type; }

    public byte[] getId() { return id; }

    public List<String> getTransports() { return transports; }
}
