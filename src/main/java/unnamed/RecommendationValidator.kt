/*
 * Creates a CandidateValidator for each recommendation, starts them all, and reports once every
 * one has finished. Each validator's completion callback enters maybeSendValidated, which returns
 * early until all are done. It then gathers the valid ones into a ValidationResults and a new
 * TimedEntityList that share the original start and end times, and hands both to the client.
 * createValidators must run first, because maybeSendValidated dereferences validators with !!.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import java.util.Locale

/**
 * Validates each recommendation of a [TimedEntityList] before dispatching the valid ones to the
 * [RecommendationClient].
 */
class RecommendationValidator(
    private val client: RecommendationClient,
    private val context: Context,
    private val owner: UserIdentifier,
    private val requestController: RequestDispatcher,
    private val controlTowerRecommendations: TimedEntityList
) {
    private var validators: Collection<CandidateValidator>? = null

    fun createValidators() {
        // With no recommendations, nothing is validated and no callback from this list reaches
        // maybeSendValidated.
        validators = controlTowerRecommendations.recommendations.map { controlTowerCandidate ->
            CandidateValidator.create(
                controlTowerCandidate, { maybeSendValidated(it!!) }, context, owner, requestController
            )
        }.toMutableList()
        LogTracker.logData(
            String.format(Locale.ENGLISH, "Validating %d recommendations", validators!!.size)
        )
        validators!!.forEach { it.validate() }
    }

    @Synchronized
    fun maybeSendValidated(validator: CandidateValidator) {
        DebugAssertions.assertTrue(validators != null)

        val allDone = validators!!.all { it.isDone }
        if (!allDone) {
            return
        }

        val validResultsMap = mutableMapOf<Any?, Any?>()
        val validParams = mutableListOf<CompositeParams>()
        // Collect the result entries and params of the valid validators.
        validators!!.forEach {
            if (it.isValid) {
                val result = it.result
                // Results that share a key overwrite each other, so the last valid validator's
                // value wins.
                validResultsMap[result.key] = result.value
                validParams.add(it.params)
            }
        }

        val validatedResults = ValidationResults(
            controlTowerRecommendations.startTime,
            controlTowerRecommendations.endTime,
            validResultsMap.toMap()
        )

        val validatedRecs = TimedEntityList(
            controlTowerRecommendations.startTime,
            controlTowerRecommendations.endTime,
            validParams
        )

        client.onRecommendationsValidated(
            this,
            validatedRecs,
            validatedResults,
        )
    }
}
