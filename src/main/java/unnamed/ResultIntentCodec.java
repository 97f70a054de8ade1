/*
 * Stores an OcfResult in an intent as serialized bytes under "extra_result" and reads it back with
 * the same serializer. A null intent makes parse return null and makes putResult do nothing.
 */
package unnamed;

import android.content.Intent;

public class ResultIntentCodec implements ResultParser<OcfResult>, ResultWriter<OcfResult> {

    @Override
    public OcfResult parse(Intent intent) {
        if (null == intent) {
            return null;
        }
        final byte[] bytes = intent.getByteArrayExtra("extra_result");
        return ByteSerializer.fromByteArray(bytes, OcfResult.SERIALIZER);
    }

    @Override
    public void putResult(final Intent intent, final OcfResult result) {
        if (null == intent) {
            return;
        }
        final byte[] bytes = ByteSerializer.toByteArray(result, OcfResult.SERIALIZER);
        intent.putExtra("extra_result", bytes);
    }
}
