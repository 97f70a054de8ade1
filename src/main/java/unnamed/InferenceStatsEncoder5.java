/*
 * Singleton that holds three field descriptors named logEventKey, eventCount and
 * inferenceDurationStats for handling jq90 values through the mpq interface.
 */
package unnamed;

import java.io.IOException;

final class InferenceStatsEncoder5 implements mpq<jq90> {
    /**
     * Shared instance; the private constructor prevents any other instance.
     */
    static final InferenceStatsEncoder5 INSTANCE = new InferenceStatsEncoder5();
    private static final vig LOG_EVENT_KEY_DESC;
    private static final vig EVENT_COUNT_DESC;
    private static final vig INFERENCE_DURATION_STATS_DESC;

    static {
        // Each descriptor is built from its field name plus a v4b0 configured with a number. The
        // numbers are 1, 2 and 3, in declaration order.
        vig.b builder1 = vig.a("logEventKey");
        v4b0 annBuilder1 = new v4b0();
        annBuilder1.a(1);
        LOG_EVENT_KEY_DESC = builder1.b(annBuilder1.b()).a();
        vig.b builder2 = vig.a("eventCount");
        v4b0 annBuilder2 = new v4b0();
        annBuilder2.a(2);
        EVENT_COUNT_DESC = builder2.b(annBuilder2.b()).a();
        vig.b builder3 = vig.a("inferenceDurationStats");
        v4b0 annBuilder3 = new v4b0();
        annBuilder3.a(3);
        INFERENCE_DURATION_STATS_DESC = builder3.b(annBuilder3.b()).a();
    }

    private InferenceStatsEncoder5() {
    }

    @Override
    public final void a(Object objIn, Object ctxIn) throws IOException {
        jq90 obj = (jq90) objIn;
        npq ctx = (npq) ctxIn;
        throw null;
    }
}
