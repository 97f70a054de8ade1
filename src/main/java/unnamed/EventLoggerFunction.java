/*
 * Script-callable function named internal.eventLogger that evaluates exactly three arguments, an
 * event name, a timestamp and a parameter object, and forwards them to an EventLogSink, returning
 * undefined.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLoggerFunction extends AbstractNamedValue {
  private final EventLogSink eventLogger;

  public EventLoggerFunction(final EventLogSink eventLogger) {
    super("internal.eventLogger");
    this.eventLogger = eventLogger;
  }

  @Override
  public final ScriptValue invokeFunction(final Environment2 environment, final List list) {
    ScriptUtils.checkArgCount(this.name, 3, list);
    final String eventName = environment.evaluate((ScriptValue) list.get(0)).asString();
    // The evaluated number passes through ScriptUtils.truncate, and the cast to long then drops
    // any fraction left.
    final long timestamp = (long)ScriptUtils.truncate(environment.evaluate((ScriptValue) list.get(1)).asNumber());
    final ScriptValue evaluate = environment.evaluate((ScriptValue) list.get(2));
    Map params;
    // A third argument that is not a ScriptObject, such as a string or number, is logged as an
    // empty parameter map instead of being rejected.
    if (evaluate instanceof ScriptObject) {
      params = ScriptUtils.toMap((ScriptObject)evaluate);
    }
    else {
      params = new HashMap<>();
    }
    this.eventLogger.logEvent(eventName, timestamp, params);
    return ScriptValue.UNDEFINED;
  }
}
