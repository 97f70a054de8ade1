/*
 * Turns incoming chat Messages into ChatEventData and publishes them on a PublishSubject that
 * getEvents exposes. sendMessage converts first and stops if conversion yields null, so only
 * recognised events reach the user info cache and subscribers. Being a PublishSubject, late
 * subscribers see only events emitted after they subscribe.
 */
package unnamed

import android.content.Context
import io.reactivex.subjects.PublishSubject
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message

class HydraMessageProcessor(private val userInfoRepo: UserInfoCache, private val context: Context) : ChatMessageStream {

	private val messages: PublishSubject<ChatEventData> = PublishSubject.create()

	override fun getEvents(): io.reactivex.Observable<ChatEventData> = messages

	override fun sendMessage(message: Message) {
		val controlMessage = toHydraControlMessage(message) ?: return
		// The cache is updated before the event is emitted, so subscribers reacting to it see the
		// cache already updated.
		userInfoRepo.onControlMessage(message)
		messages.onNext(controlMessage)
	}

	fun toHydraControlMessage(message: Message): ChatEventData? {

		var disabled: Boolean? = message.isFollowing
		// The tweak flag overrides isFollowing and forces the blocked value to true.
		if (HydraTweaksPrefs.instance.isGuestVideoCallInEnabled(context)) disabled = true

		// A missing hydraCode ends conversion with null rather than mapping to UNKNOWN.
		val eventType = findEventType(message.hydraCode?.toInt() ?: return null)

		if (eventType == BroadcastEventType.UNKNOWN) return null

		return with(ChatEventData(message, eventType)) {
			sequenceNumber = message.sequenceNumber
			isBlocked = disabled
			displayName = message.topic
			userName = message.userName
			timestampMs = message.sequence
			text = message.broadcastId
			amount = message.followerCount
			sessionId = message.avatarUrl
			this
		}

	}

	private fun findEventType(guestBroadcastingEvent: Int): BroadcastEventType {
		// Scans every enum value and takes the first whose eventId matches, falling back to
		// UNKNOWN.
		return BroadcastEventType.values().find { it.eventId == guestBroadcastingEvent } ?: BroadcastEventType.UNKNOWN
	}
}
