package unnamed;

import android.os.Trace;
import com.google.android.exoplayer2.util.Util;

public final class Tracing {

    /**
     * Traces the beginning of a section of code.
     *
     * @param sectionName The name of the code section to appear in the trace.
     */
    public static void beginTrace(String sectionName) {
        // Trace sections need API 18 or later. On older releases both calls do nothing, so begin
        // and end stay paired.
        if (Util.SDK_INT >= 18) {
            beginTraceInternal(sectionName);
        }
    }

    private static void beginTraceInternal(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /**
     * Traces the end of a section of code.
     */
    public static void endTrace() {
        // Each beginTrace needs exactly one matching endTrace on the same thread.
        if (Util.SDK_INT >= 18) {
            endTraceInternal();
        }
    }

    private static void endTraceInternal() {
        Trace.endSection();
    }

}
