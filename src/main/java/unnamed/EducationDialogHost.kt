package unnamed

import android.app.Activity
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity

/**
 * Base interface for education dialog hosts.
 */
public interface EducationDialogHost {

    /**
     * Create the [ShareOptions] to display in the education dialog.
     */
    public fun buildEducationDialogContent(resources: Resources): ShareOptions =
        ShareOptions.Builder()
            .setTitle(resources.getString(EducationStrings.title))
            .setSubtitle(resources.getString(EducationStrings.subtitle))
            .setIcon(ActionStringIds.educationIcon)
            .build()

    /**
     * Create the [DialogFragmentHelper] to display the education dialog.
     */
    public fun createEducationDialogHelper(activity: FragmentActivity): DialogFragmentHelper =
        DialogFragmentHelper(
            activity.supportFragmentManager,
            "EducationDialogTag"
        )

    /**
     * Create Education arguments for scribing using the intent.
     */
    public fun createScribeArgs(activity: Activity): EducationArgs {
        val intent = activity.intent
        // Topic landing data wins; the fallback request is read only when its event name is null.
        val topicLandingData: EventAnalyticsData? = TopicLandingRequest.create(intent).eventName()
        if (topicLandingData != null) {
            return EducationArgs(topicLandingData)
        } else {
            // The fallback's event name is non-null, so createScribeArgs always returns args.
            val fallbackEventData: EventAnalyticsData = FallbackRequest.create(intent).eventName()
            return EducationArgs(fallbackEventData)
        }
    }
}
