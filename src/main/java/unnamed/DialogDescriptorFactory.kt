/*
 * Builds a prompt dialog from a fragment descriptor, copying its title, message, positive label
 * and optional icon, with the descriptor's hash code passed to the builder.
 */
package unnamed

class DialogDescriptorFactory: FragmentProvider18 {
    override fun createFragment(descriptor: FragmentDescriptor): ListDialog {
        val hashCode = descriptor.hashCode()
        val builder = PromptDialog.Builder(hashCode)
            .setTitle(descriptor.title)
            .setMessage(descriptor.message)
            .setPositiveButton(descriptor.positiveButtonLabel)
        descriptor.iconRes?.let { iconRes ->
            builder.setIconRes(iconRes)
        }
        return builder.createDialog() as ListDialog
    }
}
