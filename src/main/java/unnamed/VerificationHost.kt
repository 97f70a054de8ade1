/*
 * Supplies default verification hooks: a new VerificationModelRegistrar on each createRegistrar
 * call, and VerificationPolicyViolationsActivity as the violations activity. Implementers may
 * override either one.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.verification.violations.VerificationPolicyViolationsActivity
import com.twitter.model.json.common.JsonModelRegistry

interface VerificationHost {

    fun createRegistrar(): JsonModelRegistry.Registrar = VerificationModelRegistrar()

    /**
     * The activity class used for the violations UI.
     */
    val violationsActivity: Class<out Activity>
        get() = VerificationPolicyViolationsActivity::class.java
}
