/*
 * Converts each handled PromotedEvent into an EadPromotedLog and pushes it to a PublishSubject,
 * which callers read through getImpressionEvents.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.PublishSubject

class ImpressionEventLogger : AbstractLogHandler<PromotedEvent>(PromotedEvent::class.java) {

    /**
     * A PublishSubject keeps no past values, so subscribers see only logs handled after they
     * subscribe.
     */
    private val impressionSubject: PublishSubject<EadPromotedLog> = PublishSubject.create()

    /**
     * cardType becomes "No card type" when debugTag is null. impressedAt is read from Clock3 at
     * conversion time.
     */
    private fun toPromotedLog(log: PromotedEvent): EadPromotedLog =
        EadPromotedLog(
            impressedOn = log.tweet.name,
            impressionType = log.impressionId,
            cardType = log.debugTag ?: "No card type",
            impressedAt = Clock3.currentTimeMillis(),
            scribeComponent = log.scribeComponent,
            impressionToken = log.impressionToken
        )

    fun getImpressionEvents(): io.reactivex.Observable<EadPromotedLog> {
        return impressionSubject
    }

    /**
     * userIdentifier is not used.
     */
    public override fun handle(userIdentifier: UserIdentifier, log: PromotedEvent) {
        impressionSubject.onNext(toPromotedLog(log))
    }
}
