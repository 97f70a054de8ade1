/*
 * Builds a script runtime with a root scope and one child scope that share a symbol table. The
 * root scope receives a require function backed by a module registry that has one platform module,
 * plus a numeric counter starting at zero. execute converts each node in turn and resolves
 * identifier or function values against the given scope. It returns only the value from the last
 * node, or UNDEFINED when no nodes are given.
 */
package unnamed;

public final class ScriptEnvironment {

    // === Environment Components ===
    final SymbolTable symbolTable;
    final Environment2 rootScope;
    final Environment2 childScope;
    final ModuleRegistry moduleRegistry;

    // === Constructor ===
    public ScriptEnvironment() {
        // Phase 1: Base environment
        this.symbolTable = new SymbolTable();
        this.rootScope = new Environment2(null, symbolTable);
        this.childScope = rootScope.createChild();

        // Phase 2: Define special variables
        this.moduleRegistry = new ModuleRegistry();
        this.rootScope.update("require", new RequireFunction(moduleRegistry));
        moduleRegistry.register("internal.platform", PlatformModule::new);
        this.rootScope.update("runtime.counter", new NumberValue(0.0));
    }

    // === Execute Scripts ===

    public final ScriptValue execute(Environment2 scope, com.google.android.gms.internal.measurement.i1... nodes) {
        ScriptValue last = ScriptValue.UNDEFINED;

        for (com.google.android.gms.internal.measurement.i1 node: nodes) {
            last = ValueConverter.convert(node);

            // Validation runs on the root scope after every node, not on the scope passed in.
            ScopeUtils.validate(this.rootScope);

            if (last instanceof IdentifierValue || last instanceof FunctionValue) {
                last = this.symbolTable.resolve(scope, last);
            }
        }

        return last;
    }

}
