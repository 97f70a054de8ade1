/*
 * Matches function descriptors against the special signature table: it finds the name a signature
 * maps to, checks whether a function of built-in origin has an overridden function found in that
 * table, and recognises the removeAt signature.
 */
package unnamed

object SpecialSignatureLookup : SpecialSignatures() {
    fun lookupSpecialSignature(functionDescriptor: FunctionDescriptor): MethodName? {
        val signatureToName = SpecialSignatures.signatureToName
        val signature = functionDescriptor.signatureName() ?: return null
        return signatureToName[signature]
    }

    fun hasSpecialSignatureOverride(functionDescriptor: FunctionDescriptor) =
        hasBuiltinOrigin(functionDescriptor) &&
        firstOverridden(
            functionDescriptor,
            false,
            { SpecialSignatures.signatureToName.containsKey((it as? FunctionDescriptor)?.signatureName()) }
        ) != null


    fun FunctionDescriptor.isRemoveAtCall(): Boolean {
        // The cheap name comparison runs first, so the signature is computed only for functions
        // named removeAt.
        if (name.asString() != "removeAt") return false
        return signatureName() == SpecialSignatures.removeAtSignature.signature
    }
}
