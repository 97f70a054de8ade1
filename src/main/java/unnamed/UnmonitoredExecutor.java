/*
 * Named script value "unmonitored" that returns itself when invoked; its constructor ignores the
 * logger and name it is given.
 */
package unnamed;

import java.util.List;

final class UnmonitoredExecutor extends AbstractNamedValue {
    UnmonitoredExecutor(InternalLoggerObject logger, String name) {
        super("unmonitored");
    }

    @Override
    public final ScriptValue invokeFunction(Environment2 environment, List arguments) {
        return this;
    }
}
