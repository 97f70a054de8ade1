/*
 * Enumerates contact channel kinds; CALL_AND_SMS counts as supporting both calls and SMS.
 */
package unnamed

enum class CallSmsType {
    CALL, SMS, CALL_AND_SMS, UNDEFINED;

    fun supportsCall(): Boolean = this == CALL || this == CALL_AND_SMS

    fun supportsSms(): Boolean = this == SMS || this == CALL_AND_SMS
}
