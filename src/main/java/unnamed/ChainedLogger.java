/*
 * Passes each logging call first to an optional EventLogger, keyed by the context's namespace, and
 * then unchanged to an optional next ProducerLogger, so instances can be chained one after
 * another. Either link may be null and is then skipped; with both null every call does nothing.
 * consume is the exception: it stops at the first link that answers true instead of always asking
 * both.
 */
package unnamed;

import java.util.Map;

public class ChainedLogger implements ProducerLogger {
    private final EventLogger scribeLogger;
    private final ProducerLogger next;

    public ChainedLogger(EventLogger scribeLogger, ProducerLogger next) {
        this.scribeLogger = scribeLogger;
        this.next = next;
    }

    @Override
    public void logEvent(ProducerContext context, String event, Map<String, String> extras) {
        // The EventLogger always runs before the next link, so along a chain the outermost logger
        // records first; each method below follows this order.
        if (this.scribeLogger != null) {
            this.scribeLogger.logEventWithParams(context.getNamespace(), event, extras);
        }

        if (this.next != null) {
            this.next.logEvent(context, event, extras);
        }

    }

    @Override
    public void logFlag(ProducerContext context, String flagName, boolean flagValue) {
        if (this.scribeLogger != null) {
            this.scribeLogger.logFlag(context.getNamespace(), flagName, flagValue);
        }

        if (this.next != null) {
            this.next.logFlag(context, flagName, flagValue);
        }

    }

    @Override
    public void logError(ProducerContext context, String event, Throwable throwable, Map<String, String> extras) {
        if (this.scribeLogger != null) {
            // Errors are passed to logException, maps to logMetrics, pairs to logValue and clicks
            // to the extras-free logEvent; the next link gets the original method.
            this.scribeLogger.logException(context.getNamespace(), event, throwable, extras);
        }

        if (this.next != null) {
            this.next.logError(context, event, throwable, extras);
        }

    }

    @Override
    public void logMap(ProducerContext context, String event, Map<String, String> extras) {
        if (this.scribeLogger != null) {
            this.scribeLogger.logMetrics(context.getNamespace(), event, extras);
        }

        if (this.next != null) {
            this.next.logMap(context, event, extras);
        }

    }

    @Override
    public void logPair(ProducerContext context, String name, String value) {
        if (this.scribeLogger != null) {
            this.scribeLogger.logValue(context.getNamespace(), name, value);
        }

        if (this.next != null) {
            this.next.logPair(context, name, value);
        }

    }

    @Override
    public boolean consume(ProducerContext context, String value) {
        // value plays no part in this link's check; only the namespace does. Example: scribeLogger
        // null and next returning true gives true, while a loggable namespace returns true without
        // asking next.
        boolean loggable = this.scribeLogger != null && this.scribeLogger.isLoggable(context.getNamespace());
        if (!loggable && this.next != null) {
            loggable = this.next.consume(context, value);
        }

        return loggable;
    }

    @Override
    public void logClick(ProducerContext context, String event) {
        if (this.scribeLogger != null) {
            this.scribeLogger.logEvent(context.getNamespace(), event);
        }

        if (this.next != null) {
            this.next.logClick(context, event);
        }

    }
}
