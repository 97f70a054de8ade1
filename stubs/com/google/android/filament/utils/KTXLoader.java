// Stand-in for Filament's KTXLoader (native renderer, AAR only): checks the KTX header and makes a plain IndirectLight.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;
import java.nio.ByteBuffer;

public final class KTXLoader {
    private static final byte[] KTX_MAGIC = {(byte) 0xAB, 'K', 'T', 'X', ' ', '1', '1', (byte) 0xBB, '\r', '\n', 0x1A, '\n'};

    private KTXLoader() {}

    public static IndirectLight createIndirectLight(Engine engine, ByteBuffer buffer) {
        ByteBuffer in = buffer.duplicate();
        for (byte b : KTX_MAGIC) {
            if (!in.hasRemaining() || in.get() != b) throw new IllegalArgumentException("Not a KTX file");
        }
        return new IndirectLight();
    }
}
