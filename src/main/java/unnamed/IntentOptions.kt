package unnamed

import android.content.Intent

/** Puts a navigation's [NavigationOptions] on the Intent that starts its activity, as Intent flags. */
object IntentOptions {

    @JvmStatic
    fun applyOptions(intent: Intent, options: NavigationOptions): Intent {
        when (options.popTo) {
            // Back to the instance of that activity that is already in the task.
            NavigationOptions.PopToTarget.EXISTING_INSTANCE -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The activity becomes the only one of a new task.
            NavigationOptions.PopToTarget.ROOT -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            NavigationOptions.PopToTarget.NONE -> Unit
        }
        if (options.reuseIfTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return intent
    }
}
