/*
 * Handles picker intents by updating state and emitting one-off PolicyEvents for choosing a policy
 * on a tweet. SelectOption stores the tweet and policy in state and asks the view to open the
 * picker. SelectPolicy and Dismiss later read that stored tweet back, so they act only after
 * SelectOption has set it. SelectPolicy saves the chosen policy through the repository and Dismiss
 * deletes it; each reports success or Dismissed from the repository result and logs the change
 * right away.
 */
package com.twitter.conversationcontrol

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ConversationControlPickerIntent
import unnamed.ConversationControlPickerState
import unnamed.PolicyEvent
import unnamed.ReleaseCompletable
import unnamed.TweetStorageSynchronizer
import unnamed.weaver

class ConversationControlPickerViewModel(
    releaseCompletable: ReleaseCompletable,
    repository: TweetStorageSynchronizer
) : MviViewModel<ConversationControlPickerState, ConversationControlPickerIntent, PolicyEvent>(
    releaseCompletable = releaseCompletable,
    initialState = ConversationControlPickerState(null)
) {
    override val intents by weaver {
        register(ConversationControlPickerIntent.SelectOption::class) {
            setState {
                withPolicy(it.tweet, it.policy)
            }
            emit(
                PolicyEvent.OpenControlPicker(it.tweet)
            )
        }

        // With no tweet in state, the let block is skipped, so no save, message or log happens.
        register(ConversationControlPickerIntent.SelectPolicy::class) { intent ->
            read { state ->
                state.tweet?.let { tweet ->
                    repository.putTweet(tweet, intent.policy).intoWeaver {
                        // A failed save emits Dismissed instead of a success message.
                        doOnError {
                            emit(PolicyEvent.Dismissed)
                        }
                        doOnResult {
                            emit(PolicyEvent.ShowSuccessMessage(intent.policy, tweet))
                        }
                    }
                    // The current setting falls back to "all" when the tweet carries none.
                    emit(
                        PolicyEvent.LogEvent(
                            tweet.data.position?.name ?: "all",
                            intent.policy,
                            tweet,
                            state.isEditable
                        )
                    )
                }
            }
        }

        register(ConversationControlPickerIntent.Dismiss::class) { _ ->
            read { state ->
                state.tweet?.let { tweet ->
                    repository.deleteTweet(tweet).intoWeaver {
                        doOnError {
                            emit(PolicyEvent.Dismissed)
                        }
                        doOnResult {
                            // Deleting the stored policy is reported as "all", the same default
                            // the log uses when the tweet has no position.
                            emit(PolicyEvent.ShowSuccessMessage("all", tweet))
                        }
                    }
                    // Sent right after the delete starts, not after it finishes, so it is logged
                    // even if the delete later fails.
                    emit(
                        PolicyEvent.LogEvent(
                            tweet.data.position?.name ?: "all",
                            "all",
                            tweet,
                            state.isEditable
                        )
                    )
                }
            }
        }
    }
}
