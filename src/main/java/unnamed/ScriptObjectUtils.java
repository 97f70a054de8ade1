/*
 * Calls a named method on a script object's property store. A stored property is invoked if it is
 * a function value, and the built-in hasOwnProperty is answered from the store's keys; any other
 * name raises IllegalArgumentException. Also wraps a map's key iterator in a ScriptKeyIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScriptObjectUtils {

    public static ScriptValue invokeObjectMethod(KeyValueStore3 props, ScriptValue method, Environment2 env, List args) {
        // A stored property takes precedence, so an own key named hasOwnProperty is invoked or
        // rejected rather than used as the built-in.
        if (props.containsKey(method.asString())) {
            ScriptValue propValue = props.getValue(method.asString());
            if (propValue instanceof AbstractNamedValue) {
                return ((AbstractNamedValue) propValue).invokeFunction(env, args);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", new Object[]{method.asString()}));
        } else if ("hasOwnProperty".equals(method.asString())) {
            ArgumentChecks.checkArgCount("hasOwnProperty", 1, args);
            // The argument is evaluated in env first, so an expression yielding "x" checks for key
            // "x".
            if (props.containsKey(env.evaluate((ScriptValue) args.get(0)).asString())) {
                return ScriptValue.TRUE;
            }
            return ScriptValue.FALSE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", new Object[]{method.asString()}));
        }
    }

    public static Iterator newKeyIterator(Map values) {
        Iterator baseIterator = values.keySet().iterator();
        return new ScriptKeyIterator(baseIterator);
    }
}
