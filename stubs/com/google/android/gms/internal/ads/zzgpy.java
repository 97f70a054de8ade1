// Stand-in for Play services' shaded protobuf parse failure, under the machine name its callers use (AAR only).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzgpy extends IOException {
    public zzgpy(String message) { super(message); }
}
