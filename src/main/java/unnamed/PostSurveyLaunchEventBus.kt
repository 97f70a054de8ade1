/*
 * Holds post-survey launch events, each wrapped in a Consumable. Because the subject is a
 * BehaviorSubject, new subscribers get the latest event first.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class PostSurveyLaunchEventBus {

    private val postSurveyLaunchSubject: BehaviorSubject<Consumable<PostSurveyLaunchEvent>> = BehaviorSubject.create()

    val postSurveyLaunchEvents: io.reactivex.Observable<Consumable<PostSurveyLaunchEvent>>
        get() = postSurveyLaunchSubject

    fun postEvent(event: PostSurveyLaunchEvent) {
        postSurveyLaunchSubject.onNext(Consumable(event))
    }

}
