// Stands in for Kotlin's kotlin.jvm.functions.Function1 under the machine name that its callers use.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface zwb<P1, R> extends Function1<P1, R> {
}
