/*
 * Thin front for two tip jar operations: each method wraps its arguments in the operation's Args
 * and returns the Single from execute unchanged.
 */
package unnamed

import com.twitter.tipjar.TipJarFields
import io.reactivex.Single

class TipJarRequests(private val tipJarEnabled: TipJarEnabledOperation,
						   private val tipJarHandles: TipJarSaveOperation) {

	fun enable(enabled: Boolean): Single<ConstantFunction> = tipJarEnabled.execute(TipJarEnabledOperation.Args(enabled))

	fun updateHandle(type: TipJarFields, value: String): Single<ConstantFunction> = tipJarHandles.execute(TipJarSaveOperation.Args(type, value))

}
