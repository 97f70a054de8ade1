/*
 * Drives a settings screen where the user picks which languages to exclude from auto-translation.
 * At construction it fetches the localized language list, stores it with every item unselected,
 * and only then loads the saved settings to mark the stored locale codes as selected. Toggle
 * events flip one item's flag and log an analytics event. The Done event logs a click and saves
 * the locale codes of all selected items, reporting loading, success or failure through state and
 * effects.
 */
package com.twitter.settings.autotranslation.languages

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.AutoTranslateEvents
import unnamed.AutoTranslationPresenter
import unnamed.ClientEventLog
import unnamed.CompletableAction
import unnamed.CompositeKey2
import unnamed.LanguageItem
import unnamed.LanguagesSettings
import unnamed.LanguagesViewEffect
import unnamed.LanguagesViewEvent
import unnamed.LanguagesViewState
import unnamed.weaver

class AutoTranslationExcludeLanguageViewModel(
    private val presenter: AutoTranslationPresenter,
    releaseCompletable: CompletableAction
) :
    MviViewModel<LanguagesViewState, LanguagesViewEvent, LanguagesViewEffect>(
        releaseCompletable,
        LanguagesViewState()
    ) {

    init {
        bindLocalizedLanguages()
    }

    override val intents by weaver {
        registerProcessor(LanguagesViewEvent.DoneClicked::class) {
            emitResult(
                LanguagesViewEffect.LogEvent(
                    ClientEventLog(
                        AutoTranslateEvents.doneButtonClickEvent
                    )
                )
            )
            runAction { state ->
                // The selected items are the languages excluded from auto-translation
                val languages =
                    state.languages.filter { it.enabled }.map { it.language }
                saveDisabledLanguages(languages)
            }
        }

        // The logged event depends on the incoming item's current flag, so toggling an item that
        // is enabled logs disableLanguageEvent.
        registerProcessor(LanguagesViewEvent.ToggleLanguage::class) { intent ->
            if (intent.item.enabled) {
                emitResult(LanguagesViewEffect.LogEvent(ClientEventLog(AutoTranslateEvents.disableLanguageEvent)))
            } else {
                emitResult(LanguagesViewEffect.LogEvent(ClientEventLog(AutoTranslateEvents.enableLanguageEvent)))
            }
            setState {
                copy(
                    languages = languages.map {
                        // Items are matched by language and get the negation of the intent's flag,
                        // so an enabled item becomes disabled.
                        if (it.language == intent.item.language) it.copy(enabled = !intent.item.enabled) else it
                    }
                )
            }
        }
    }

    private fun bindIntents() {
        presenter.loadSettings().intoWeaver {
            doOnError { emitResult(LanguagesViewEffect.ShowError(it)) }
            // This only rewrites items already in state. A saved locale code that has no matching
            // item in the fetched list is ignored.
            doOnResult {
                val disabledLanguages = it.disabledLanguages
                setState {
                    copy(
                        isLoading = false,
                        languages = languages.map { languageItem ->
                            languageItem.copy(enabled = disabledLanguages.contains(languageItem.language.localeCode))
                        }
                    )
                }
            }
        }
    }


    private fun bindLocalizedLanguages() {
        presenter.fetchLanguages().map { languages ->
            languages.toLanguageItems()
        }.intoWeaver {
            doOnState { setState { copy(isLoading = false) } }
            doOnError { emitResult(LanguagesViewEffect.ShowError(it)) }
            doOnComplete { setState { copy(isLoading = false) } }
            doOnResult {
                // The list must be in state before bindIntents runs, because bindIntents only maps
                // over existing items. Run earlier, it would map an empty list and no saved
                // selection would appear.
                setState { copy(languages = it) }
                runAction { bindIntents() }
            }
        }
    }

    private fun LanguagesSettings.toLanguageItems(): List<LanguageItem> {
        // Every item starts unselected until bindIntents applies the saved settings.
        return localizedLanguages.map { LanguageItem(it, false) }
    }

    private fun saveDisabledLanguages(languages: List<CompositeKey2>) {
        // Only locale codes are saved, which are the same strings bindIntents compares against
        // when it reloads.
        presenter.saveLanguages(languages.map { it.localeCode }).intoWeaver {
            doOnError {
                emitResult(
                    LanguagesViewEffect.LogEvent(
                        ClientEventLog(
                            AutoTranslateEvents.doneButtonFailureEvent
                        )
                    )
                )
                emitResult(LanguagesViewEffect.ShowError(it))
            }
            // Loading is turned on only while the save is in progress, and is cleared on state and
            // on completion.
            doOnStart { setState { copy(isLoading = true) } }
            doOnState { setState { copy(isLoading = false) } }
            doOnComplete {
                emitResult(LanguagesViewEffect.Saved)
                setState { copy(isLoading = false) }
            }
        }
    }
}
