/*
 * Drives a newsletter signup card. The state starts from the card data, then the newsletter
 * details fetched from the repository, or a fetch error, are merged into the button state. Card
 * intents and delegate events both go to the same private handlers. Each handler reads the current
 * state through withState and emits a navigation or subscription action. The delegate supplies
 * titles and URLs, and the event logger is called next to each state change or action.
 */
package com.twitter.card.newsletter.base

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CardData
import unnamed.CastUtils
import unnamed.MviIntentTransformerBuilder
import unnamed.Navigate
import unnamed.NewsletterAction
import unnamed.NewsletterAction.NavigateToNewsletter
import unnamed.NewsletterAction.ShowEmailNeededSheet
import unnamed.NewsletterAction.StartSubscriptionFlow
import unnamed.NewsletterRepository
import unnamed.NewsletterSignupState
import unnamed.ReleaseCompletable
import unnamed.RevueBuyEvent
import unnamed.RevueOnboardButtonState
import unnamed.StateDelegate
import unnamed.StateListener
import unnamed.Subscribe
import unnamed.create
import unnamed.weaver

/**
 * The base state and the delegate's initial state are built by separate create calls on the same
 * card data.
 */
class NewsletterCardViewModel<VS : NewsletterSignupState>(
    releaseCompletable: ReleaseCompletable,
    private val subscriptionRepo: NewsletterRepository,
    private val delegate: StateDelegate<VS>,
    private val eventLoggerDelegate: StateListener<VS>,
    cardInstanceData: CardData,
) : MviViewModel<VS, Any, NewsletterAction>(
    releaseCompletable,
    CastUtils.uncheckedCast<VS>(create(cardInstanceData))
) {
    // Routes each card intent to its handler
    override val intents: MviIntentTransformerBuilder<Any> by weaver {
        registerProcessor(Navigate::class) { navigateToNewsletter() }
        registerProcessor(Subscribe::class) { submitSubscription() }
        // A RevueBuyEvent skips the status and email checks of submitSubscription and marks the
        // card Subscribed directly.
        registerProcessor(RevueBuyEvent::class) { subscribeToNewsletter() }
    }

    init {
        // Delegate events are observed before the initial state is set and the fetch starts, so
        // events from that point on reach handleUiEvent.
        delegate.events().observe { handleUiEvent(it) }

        val initialState = create(cardInstanceData)
        delegate.setInitialState(initialState)
        // The fetch runs once per view model and is keyed by the initial state's profile URL and
        // account id, not by later state.
        val revueCardContext = subscriptionRepo.fetchNewsletter(initialState.profileUrl, initialState.revueAccountId)
        revueCardContext
            .intoWeaver {
                doOnResult { revueCardContext ->
                    setState {
                        // Only a fetched Subscribed status is kept, and any other status becomes
                        // NotSubscribed, so Error appears only when the fetch itself fails.
                        CastUtils.uncheckedCast<VS>(
                            copy(
                                termsOfServiceUrl = revueCardContext.termsOfServiceUrl,
                                privacyPolicyUrl = revueCardContext.privacyPolicyUrl,
                                maskedEmail = revueCardContext.maskedEmail,
                                revueOnBoardButtonState = if (revueCardContext.subscriptionStatus == RevueOnboardButtonState.Subscribed) {
                                    revueCardContext.subscriptionStatus
                                } else {
                                    RevueOnboardButtonState.NotSubscribed
                                }
                            )
                        ).apply {
                            // Logging runs inside the reducer on the new state, so the logger sees
                            // exactly the state being set.
                            eventLoggerDelegate.logStateUpdated(this)
                        }
                    }
                }
                doOnError {
                    setState {
                        CastUtils.uncheckedCast<VS>(
                            copy(revueOnBoardButtonState = RevueOnboardButtonState.Error)
                        ).apply {
                            eventLoggerDelegate.logStateUpdated(this)
                        }
                    }
                }
            }
    }

    private fun handleUiEvent(event: StateDelegate.Event<VS>) {
        when (event.action) {
            StateDelegate.Action.NAVIGATE_TO_NEWSLETTER -> navigateToNewsletter()
            StateDelegate.Action.NAVIGATE_TO_LATEST_ISSUE -> navigateToLatestIssue()
            // An UPDATE_STATE event with a null state is dropped because return exits
            // handleUiEvent, and other actions are ignored.
            StateDelegate.Action.UPDATE_STATE -> updateState(event.state ?: return)
            else -> {}
        }
    }

    private fun submitSubscription() {
        withState {
            // When already subscribed, nothing is emitted, the delegate alone handles the click,
            // and no subscribe click is logged.
            if (this.revueOnBoardButtonState == RevueOnboardButtonState.Subscribed) {
                delegate.onSubscribed(this)
            } else if (this.maskedEmail.isNullOrBlank()) {
                // Without a masked email the user must supply one first, so the email sheet is
                // shown instead of the subscription flow.
                val title = delegate.titleFor(this)
                emit(
                    ShowEmailNeededSheet(
                        profileUrl = profileUrl,
                        revueId = revueAccountId,
                        newsletterId = newsletterId,
                        title = title
                    )
                )

                eventLoggerDelegate.logSubscribeClicked(this)
            } else {
                val title = delegate.titleFor(this)

                // The !! on maskedEmail cannot throw, because the branch above took null or blank
                // emails, and missing terms and privacy URLs are passed as empty strings.
                emit(
                    StartSubscriptionFlow(
                        title = title,
                        newsletterId = newsletterId,
                        sampleIssueUrl = sampleIssueUrl,
                        termsOfServiceUrl = termsOfServiceUrl ?: "",
                        privacyPolicyUrl = privacyPolicyUrl ?: "",
                        maskedEmail = this.maskedEmail!!,
                        profileUrl = this.profileUrl,
                        revueAccountId = this.revueAccountId
                    )
                )

                eventLoggerDelegate.logSubscribeClicked(this)
            }
        }
    }

    private fun navigateToLatestIssue() {
        withState {
            val latestIssueUrl = delegate.latestIssueUrl(this)

            // A null or blank latest-issue URL does nothing and logs nothing.
            if (!latestIssueUrl.isNullOrBlank()) {
                emit(
                    NavigateToNewsletter(
                        destinationUrl = latestIssueUrl,
                        newsletterId = newsletterId
                    )
                )

                eventLoggerDelegate.logOpenLatestIssue(this)
            }
        }
    }

    private fun navigateToNewsletter() {
        withState {
            val url = delegate.newsletterUrl(this)

            // A blank URL emits nothing and skips both onNavigated and logging.
            if (url.isNotBlank()) {
                emit(
                    NavigateToNewsletter(
                        destinationUrl = url,
                        newsletterId = newsletterId
                    )
                )

                delegate.onNavigated(this)
                eventLoggerDelegate.logOpenNewsletter(this)
            }
        }
    }

    private fun subscribeToNewsletter() {
        withState {
            setState {
                CastUtils.uncheckedCast<VS>(
                    copy(revueOnBoardButtonState = RevueOnboardButtonState.Subscribed)
                ).apply {
                    eventLoggerDelegate.logSubscribed(this)
                }
            }

            // The Subscribed state is saved under the profile URL after the local state has been
            // updated.
            subscriptionRepo.saveButtonState(profileUrl, RevueOnboardButtonState.Subscribed)
        }
    }

    private fun updateState(updatedState: VS) {
        // The incoming state replaces the current state wholesale and is logged before it is set,
        // while other updates log the new state inside the reducer.
        eventLoggerDelegate.logStateSet(updatedState)

        setState {
            updatedState
        }
    }
}
