package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.twitter.aeromod.onboarding.core.choiceselection.ChoiceSelectionActivity
import com.twitter.aeromod.onboarding.core.enterphone.EnterPhoneActivity
import com.twitter.aeromod.onboarding.core.entertext.EnterTextSubtaskActivity
import com.twitter.aeromod.onboarding.core.topicselector.TopicsSelectorActivity

/**
 * Makes the intent of the screen of a flow's current subtask. [KINDS] are the subtask kinds (as a flow's answer names
 * them, the keys of [OnboardingSubtask.getSubtaskTypeMap]) whose screens the app holds, each with its subtask and the
 * record that makes it. No file holds this pairing: it is read from the names (inferred).
 */
class SubtaskIntentFactory(private val context: Context) : Mapper2<TaskContext, Intent> {

    override fun apply(input: TaskContext): Intent =
        Intent(context, KINDS.first { it.subtask.isInstance(input.currentSubtask) }.screen)

    class Kind(
        val name: String,
        val subtask: Class<out OnboardingSubtask<*>>,
        val screen: Class<out Activity>,
        val record: () -> SerializableRecord3
    )

    companion object {
        @JvmField
        val KINDS = listOf(
            Kind("enter_text", TextSubtask::class.java, EnterTextSubtaskActivity::class.java) { MahoganyRecord.Builder().build() },
            Kind("enter_phone", PhoneSubtask::class.java, EnterPhoneActivity::class.java) { SequoiaRecord.Builder().build() },
            Kind("choice_selection", ChoiceSubtask::class.java, ChoiceSelectionActivity::class.java) { EbonyRecord.Builder().build() },
            Kind("topics_selector", TopicsSubtask::class.java, TopicsSelectorActivity::class.java) { RedwoodRecord.Builder().build() }
        )
    }
}
