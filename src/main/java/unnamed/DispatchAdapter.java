/*
 * Implements many single-method callback interfaces in one class, and the integer kind given at
 * construction picks the behavior where it matters. Only j and test branch on kind; every other
 * callback acts the same for any kind. The branches rebuild objects from Bundles, parse a JSON
 * object into file metadata, and judge values of several types as true or false. A caller picks
 * both the interface it uses and the kind that selects the branch.
 */
package unnamed;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.twitter.media.legacy.widget.FoundMediaSearchView;
import com.twitter.ui.autocomplete.SuggestionEditText;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchAdapter implements com.google.android.exoplayer2.f.a, ListenerEvent, ReportJsonTransform.ObjectParser,
        ResponseMapper, PlayerAction, Handlers.ItemHandler, Filters.ItemFilter, FoundMediaSearchView.ClearAction,
        ValueSources.IntSource, SuggestionEditText.Listener {
    /**
     * Selects the branch in j (1 or any other value) and in test (6, 7, 8, 9 or any other value);
     * the other methods never read it.
     */
    public final int kind;

    public DispatchAdapter(int k) {
        this.kind = k;
    }

    @Override
    public final void invoke(com.google.android.exoplayer2.w.c activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        activity.G0();
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.source.o.b) obj).b.release();
    }

    @Override
    public final void onClear(FoundMediaSearchView foundMediaSearchView) {
        // Triggers static initialization.
        int i = SearchDefaults.VALUE;
        foundMediaSearchView.setText("");
    }

    @Override
    public final int getValue() {
        // Looked up through ValueConfig.get() on every call rather than stored, so it follows
        // whatever that call returns at the moment.
        return ValueConfig.get().value;
    }

    @Override
    public final void apply(com.google.android.exoplayer2.j target) {
        // Only the d implementation passes the cast below; any other j implementation throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter(target, "it");
        ((com.google.android.exoplayer2.d) target).Y(true);
    }

    @Override
    public final Object map(ServiceResponse response) {
        // Triggers static initialization.
        Object defaults = ResponseDefaults.INSTANCE;
        // Every response maps to the same boxed Integer 403, whatever it contains.
        return 403;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Triggers static initialization.
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        // Fields go into the builder as they are met, so keys may come in any order, and keys that
        // never appear keep the builder's defaults.
        FileMetadata.Builder builder = new FileMetadata.Builder();
        // The reader must be positioned at the start of an object, or beginObject throws.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String string = jsonReader.nextName();
            // A switch on a String compares with equals, so keys match only with exact case.
            switch (string) {
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid arrives Base64-encoded without line wraps; the decoded bytes become
                    // a String using Encodings.CHARSET.
                    byte[] bytesFromBase64 = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    builder.uuid = new String(bytesFromBase64, Encodings.CHARSET);
                    break;
                case "name":
                    String str = jsonReader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = str;
                    break;
                default:
                    // Unknown keys are skipped whole, nested objects and arrays included, so the
                    // next nextName call lands on a key.
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace, so the caller's reader ends up just past this object.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final com.google.android.exoplayer2.f j(Bundle bundle) {
        // Kind 1 rebuilds an e0.c from keys e0.c.b(1) through e0.c.b(13); any other kind rebuilds
        // MediaAttributes.
        switch (this.kind) {
            case 1: {
                // If the nested media bundle is absent, mediaItem stays null and is passed on as
                // null.
                Bundle mediaItemBundle = bundle.getBundle(com.google.android.exoplayer2.e0.c.b(1));
                com.google.android.exoplayer2.q mediaItem = mediaItemBundle != null
                        ? (com.google.android.exoplayer2.q) com.google.android.exoplayer2.q.Z.j(mediaItemBundle) : null;
                // Absent timestamps fall back to -9223372036854775807L, and absent flags fall back
                // to false.
                long firstTimestamp = bundle.getLong(com.google.android.exoplayer2.e0.c.b(2), -9223372036854775807L);
                long secondTimestamp = bundle.getLong(com.google.android.exoplayer2.e0.c.b(3), -9223372036854775807L);
                long thirdTimestamp = bundle.getLong(com.google.android.exoplayer2.e0.c.b(4), -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(com.google.android.exoplayer2.e0.c.b(5), false);
                boolean secondFlag = bundle.getBoolean(com.google.android.exoplayer2.e0.c.b(6), false);
                Bundle liveConfigBundle = bundle.getBundle(com.google.android.exoplayer2.e0.c.b(7));
                // The five nested values are read only when their bundle exists: three longs with
                // the same long default, then two floats that default to -3.4028235E38F (negative
                // Float.MAX_VALUE).
                com.google.android.exoplayer2.q.e liveConfig = liveConfigBundle != null
                        ? new com.google.android.exoplayer2.q.e(
                                liveConfigBundle.getLong(com.google.android.exoplayer2.q.e.a(0), -9223372036854775807L),
                                liveConfigBundle.getLong(com.google.android.exoplayer2.q.e.a(1), -9223372036854775807L),
                                liveConfigBundle.getLong(com.google.android.exoplayer2.q.e.a(2), -9223372036854775807L),
                                liveConfigBundle.getFloat(com.google.android.exoplayer2.q.e.a(3), -3.4028235E38F),
                                liveConfigBundle.getFloat(com.google.android.exoplayer2.q.e.a(4), -3.4028235E38F)) : null;
                boolean thirdFlag = bundle.getBoolean(com.google.android.exoplayer2.e0.c.b(8), false);
                // Unlike the timestamps, startPosition, offset and both indices default to 0.
                long startPosition = bundle.getLong(com.google.android.exoplayer2.e0.c.b(9), 0L);
                long duration = bundle.getLong(com.google.android.exoplayer2.e0.c.b(10), -9223372036854775807L);
                int firstIndex = bundle.getInt(com.google.android.exoplayer2.e0.c.b(11), 0);
                int lastIndex = bundle.getInt(com.google.android.exoplayer2.e0.c.b(12), 0);
                long offset = bundle.getLong(com.google.android.exoplayer2.e0.c.b(13), 0L);
                com.google.android.exoplayer2.e0.c window = new com.google.android.exoplayer2.e0.c();
                // thirdFlag is not one of c's arguments, so it is stored on W2 separately after
                // the call.
                window.c(com.google.android.exoplayer2.e0.c.d3, mediaItem, null, firstTimestamp, secondTimestamp, thirdTimestamp,
                        firstFlag, secondFlag, liveConfig, startPosition, duration, firstIndex, lastIndex, offset);
                window.W2 = thirdFlag;
                return window;
            }
            default:
                // containsKey is needed because getInt alone returns 0 for a missing key, while
                // fields 2 and 3 default to 1. An empty bundle gives MediaAttributes(0, 0, 1, 1,
                // 0).
                int byteLength = bundle.containsKey(MediaAttributes.keyForField(0)) ? bundle.getInt(MediaAttributes.keyForField(0)) : 0;
                int byteLength2 = bundle.containsKey(MediaAttributes.keyForField(1)) ? bundle.getInt(MediaAttributes.keyForField(1)) : 0;
                int byteLength3 = bundle.containsKey(MediaAttributes.keyForField(2)) ? bundle.getInt(MediaAttributes.keyForField(2)) : 1;
                int byteLength4 = bundle.containsKey(MediaAttributes.keyForField(3)) ? bundle.getInt(MediaAttributes.keyForField(3)) : 1;
                int byteLength5 = bundle.containsKey(MediaAttributes.keyForField(4)) ? bundle.getInt(MediaAttributes.keyForField(4)) : 0;
                return new MediaAttributes(byteLength, byteLength2, byteLength3, byteLength4, byteLength5);
        }
    }

    @Override
    public final boolean test(Object preference) {
        // Kind decides which type the argument is cast to; an argument of the wrong type for that
        // kind throws ClassCastException.
        switch (this.kind) {
            case 6: {
                Object content = ((EventWrapper) preference).event;
                Checks.checkNonNull(content);
                // An identity comparison: true only when the event is the ON_SHOW constant.
                return content == DisplayEvent.ON_SHOW;
            }
            case 7: {
                ItemState.Entry entry = (ItemState.Entry) preference;
                // Triggers static initialization.
                int i = EntryDefaults.VALUE;
                // True for entries that carry an id.
                return entry.id != null;
            }
            case 8:
                // Unboxing a null Boolean throws NullPointerException.
                return (Boolean) preference;
            case 9: {
                Broadcast.Phase phase = (Broadcast.Phase) preference;
                // Only the CAPTURE and PREBROADCAST phases pass; a null phase gives false.
                return phase == Broadcast.Phase.CAPTURE || phase == Broadcast.Phase.PREBROADCAST;
            }
            default:
                // Every other kind, 1 included, treats the argument as a Toggle.
                return ((Toggle) preference).isEnabled();
        }
    }
}
