/*
 * Holds the variables of one level of nested script scopes and evaluates expressions through an
 * evaluator shared by all its children. Lookups and isDefined walk outward through parents. assign
 * and declare write only to this scope, while update writes to the nearest scope that already
 * binds the name. Declared names are frozen, after which assign and update leave them unchanged in
 * that scope.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Scope {
    /**
     * Local bindings; a null write removes the entry instead of storing null.
     */
    final Map values = new HashMap();

    /**
     * Names made by declare; only the key matters, and it blocks later writes to that name in this
     * scope.
     */
    final Map frozenKeys = new HashMap();

    public final Scope parent;

    final ScriptEvaluator evaluator;

    public Scope(Scope parent, final ScriptEvaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    final public Scope createChild() {
        return new Scope(this, this.evaluator);
    }

    final public ScriptValue evaluate(ScriptValue expression) {
        return this.evaluator.evaluate(this, expression);
    }

    /**
     * Runs in the block's index order and returns the last result; a ControlFlowValue stops the
     * loop and is returned as is, and an empty block gives UNDEFINED.
     */
    final public ScriptValue evaluateAll(ScriptBlock expressions) {
        ScriptValue result = ScriptValue.UNDEFINED;

        Iterator iterator = expressions.indexIterator();
        while (iterator.hasNext()) {
            int i = (Integer) iterator.next();
            result = this.evaluator.evaluate(this, expressions.get(i));
            if (result instanceof ControlFlowValue) {
                break;
            }
        }

        return result;
    }

    final public ScriptValue lookup(String name) {
        if (this.values.containsKey(name)) {
            return (ScriptValue) this.values.get(name);
        }

        if (this.parent != null) {
            return this.parent.lookup(name);
        }

        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    final public void assign(String name, ScriptValue value) {
        if (this.frozenKeys.containsKey(name)) {
            return;
        }

        if (value == null) {
            this.values.remove(name);
        } else {
            this.values.put(name, value);
        }
    }

    final public void declare(String name, ScriptValue value) {
        // Declaring an already frozen name keeps the first value, because assign returns early.
        this.assign(name, value);
        this.frozenKeys.put(name, true);
    }

    final public void update(String name, ScriptValue value) {
        // A name bound in no scope is created here, so update never throws.
        if (!this.values.containsKey(name) && this.parent != null && this.parent.isDefined(name)) {
            this.parent.update(name, value);
            return;
        }

        if (this.frozenKeys.containsKey(name)) {
            return;
        }

        if (value == null) {
            this.values.remove(name);
        } else {
            this.values.put(name, value);
        }
    }

    /**
     * A name declared with null is frozen but counts as undefined, since only values is checked.
     */
    final public boolean isDefined(String name) {
        if (this.values.containsKey(name)) {
            return true;
        }

        if (this.parent != null) {
            return this.parent.isDefined(name);
        }

        return false;
    }

}
