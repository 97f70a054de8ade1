/*
 * Offers six static lifecycle hooks taking a listener and a payload. Each hook only calls
 * Intrinsics.checkNotNullParameter on the payload and does nothing else. A null payload makes the
 * hook throw with the parameter name "payload", and a non-null payload has no effect.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadChecks {
    public static void onStart(PayloadListener other, Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    public static void onStop(PayloadListener other, Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    public static void onPause(PayloadListener other, Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    public static void onResume(PayloadListener other, Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    public static void onCreate(PayloadListener other, Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    public static void onDestroy(PayloadListener other, Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
