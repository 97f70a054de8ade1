// Stands in for Kotlin's kotlin.jvm.functions.Function0 under the machine name that its callers use.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface wwb<R> extends Function0<R> {
}
