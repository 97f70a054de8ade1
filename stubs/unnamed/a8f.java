// Stands in for Kotlin's kotlin.jvm.internal.Lambda under the machine name that compiled lambda classes extend.
package unnamed;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class a8f extends Lambda {
    protected a8f(int arity) {
        super(arity);
    }
}
