/*
 * Script-visible object named "internal.logger" that exposes three log entry points: a plain
 * "log", and a "log" on each of the "silent" and "unmonitored" sub-objects. Each is a LogFunction
 * built with a different pair of boolean flags. Calling the object itself does nothing and yields
 * UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class InternalLoggerObject extends AbstractNamedValue {
    private final LoggerHost loggerHost;

    public InternalLoggerObject(LoggerHost mLoggerHost) {
        super("internal.logger");
        loggerHost = mLoggerHost;
        this.properties.put("log", new LogFunction(this, false, true));
        this.properties.put("silent", new  SilentExecutor(this, "silent"));
        ((AbstractNamedValue)this.properties.get("silent")).putProperty("log", new LogFunction(this, true, true));
        this.properties.put("unmonitored", new UnmonitoredExecutor(this, "unmonitored"));
        ((AbstractNamedValue)this.properties.get("unmonitored")).putProperty("log", new LogFunction(this, false, false));
    }

    static LoggerHost getLoggerHost(InternalLoggerObject logger) {
        return logger.loggerHost;
    }

    @Override
    public final ScriptValue invokeFunction(Environment2 environment, List arguments) {
        return ScriptValue.UNDEFINED;
    }
}
