/*
 * Turns Android KeyEvents into text-editing KeyCommands in two layers. createShortcutHandler
 * builds the base table around a caller-supplied shortcut-modifier predicate.
 * ModifierAwareKeyHandler sits in front of it with ctrl and ctrl+shift word and paragraph moves,
 * plus shift+Home/End. defaultHandler chains them with ctrl as the shortcut modifier: the front
 * layer answers first, and only its null result reaches the base table. Each handler returns null
 * when no command matches.
 */
package unnamed

import android.view.KeyEvent

object KeyboardShortcutMapper {
    /**
     * Wraps the ctrl check as a property reference, which defaultHandler passes in as its
     * shortcutModifier predicate.
     */
    private object IsCtrlPressedReference : PropertyReference2(
        KeyEventUtils::class.java,
        "isCtrlPressed",
        "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
        1,
    ) {
        /**
         * Casts the receiver to KeyEventWrapper, so any other argument throws ClassCastException,
         * then reads ctrl state from the wrapped KeyEvent.
         */
        override fun get(receiver: Any?): Any = KeyEventUtils.isCtrlPressed((receiver as KeyEventWrapper).keyEvent)
    }

    /**
     * Ctrl+Z traced: the front layer's ctrl table has no Z entry and returns null, so the base
     * handler sees the modifier without shift and returns UNDO; Ctrl+Shift+Z likewise falls
     * through to REDO.
     */
    val defaultHandler: KeyEventHandler3 = ModifierAwareKeyHandler(createShortcutHandler(IsCtrlPressedReference))

    /**
     * Creates a handler that maps key events to editing commands, using [shortcutModifier] to detect the shortcut modifier.
     */
    fun createShortcutHandler(shortcutModifier: Transformer3<in KeyEventWrapper, Boolean>): KeyEventHandler3 = object : KeyEventHandler3 {
        // Exactly one branch runs, chosen by modifier then shift: modifier with shift, modifier
        // alone, or neither ctrl nor the modifier (split by shift). With ctrl held but the
        // modifier not, nothing matches and the result is null.
        override fun handleKeyEvent(event: KeyEvent): KeyCommand? {
            var keyCommand: KeyCommand? = null

            // The predicate is evaluated on a fresh KeyEventWrapper and, when this test fails,
            // evaluated again in the next branch.
            if (shortcutModifier.invoke(KeyEventWrapper(event)) && KeyEventUtils.isShiftPressed(event)) {
                // Shortcuts that require the shift modifier to be pressed.
                if (KeyCodes.ctrlZ().matches(KeyEventUtils.keyCode(event))) {
                    // With modifier and shift held, Z is the only mapped key; anything else yields
                    // null.
                    keyCommand = KeyCommand.REDO
                }
            } else if (shortcutModifier.invoke(KeyEventWrapper(event))) {
                // Shortcuts that require the shift modifier to not be pressed.
                val keyCode = KeyEventUtils.keyCode(event)
                // Entries are tested top to bottom and the first match wins; Insert shares the
                // COPY entry, so modifier+Insert copies, while shift+Insert further down pastes.
                keyCommand = when {
                    KeyCodes.copy().matches(keyCode) || KeyCodes.insert().matches(keyCode) -> {
                        KeyCommand.COPY
                    }

                    KeyCodes.ctrlPaste().matches(keyCode) -> {
                        KeyCommand.PASTE
                    }

                    KeyCodes.ctrlCut().matches(keyCode) -> {
                        KeyCommand.CUT
                    }

                    KeyCodes.selectAll().matches(keyCode) -> {
                        KeyCommand.SELECT_ALL
                    }

                    KeyCodes.ctrlZ().matches(keyCode) -> {
                        KeyCommand.UNDO
                    }

                    else -> null
                }
            } else if (!KeyEventUtils.isCtrlPressed(event)) {
                // Reached only when neither ctrl nor the shortcut modifier is held, so these
                // tables cover plain and shift-only presses.
                if (KeyEventUtils.isShiftPressed(event)) {
                    // Shortcuts that require the shift modifier to be pressed.
                    val keyCode = KeyEventUtils.keyCode(event)
                    // Shift turns each caret move into the matching selection move, e.g.
                    // Shift+Left gives SELECT_LEFT_CHAR; under defaultHandler, Shift+Home and
                    // Shift+End never get here because the front layer maps them to SELECT_HOME
                    // and SELECT_END first.
                    keyCommand = when {
                        KeyCodes.left().matches(keyCode) -> {
                            KeyCommand.SELECT_LEFT_CHAR
                        }

                        KeyCodes.right().matches(keyCode) -> {
                            KeyCommand.SELECT_RIGHT_CHAR
                        }

                        KeyCodes.up().matches(keyCode) -> {
                            KeyCommand.SELECT_UP
                        }

                        KeyCodes.down().matches(keyCode) -> {
                            KeyCommand.SELECT_DOWN
                        }

                        KeyCodes.pageUp().matches(keyCode) -> {
                            KeyCommand.SELECT_PAGE_UP
                        }

                        KeyCodes.pageDown().matches(keyCode) -> {
                            KeyCommand.SELECT_PAGE_DOWN
                        }

                        KeyCodes.home().matches(keyCode) -> {
                            KeyCommand.SELECT_LINE_START
                        }

                        KeyCodes.end().matches(keyCode) -> {
                            KeyCommand.SELECT_LINE_END
                        }

                        KeyCodes.insert().matches(keyCode) -> {
                            KeyCommand.PASTE
                        }

                        else -> null
                    }
                } else {
                    // Shortcuts that require the shift modifier to not be pressed.
                    val keyCode = KeyEventUtils.keyCode(event)
                    // Unmodified keys move the caret, delete, or insert a newline or tab;
                    // KeyCodes.paste and KeyCodes.cut match here with no modifier, unlike
                    // ctrlPaste and ctrlCut above.
                    keyCommand = when {
                        KeyCodes.left().matches(keyCode) -> {
                            KeyCommand.LEFT_CHAR
                        }

                        KeyCodes.right().matches(keyCode) -> {
                            KeyCommand.RIGHT_CHAR
                        }

                        KeyCodes.up().matches(keyCode) -> {
                            KeyCommand.UP
                        }

                        KeyCodes.down().matches(keyCode) -> {
                            KeyCommand.DOWN
                        }

                        KeyCodes.pageUp().matches(keyCode) -> {
                            KeyCommand.PAGE_UP
                        }

                        KeyCodes.pageDown().matches(keyCode) -> {
                            KeyCommand.PAGE_DOWN
                        }

                        KeyCodes.home().matches(keyCode) -> {
                            KeyCommand.LINE_START
                        }

                        KeyCodes.end().matches(keyCode) -> {
                            KeyCommand.LINE_END
                        }

                        KeyCodes.enter().matches(keyCode) -> {
                            KeyCommand.NEW_LINE
                        }

                        KeyCodes.backspace().matches(keyCode) -> {
                            KeyCommand.DELETE_PREV_CHAR
                        }

                        KeyCodes.delete().matches(keyCode) -> {
                            KeyCommand.DELETE_NEXT_CHAR
                        }

                        KeyCodes.paste().matches(keyCode) -> {
                            KeyCommand.PASTE
                        }

                        KeyCodes.cut().matches(keyCode) -> {
                            KeyCommand.CUT
                        }

                        KeyCodes.tab().matches(keyCode) -> {
                            KeyCommand.TAB
                        }

                        else -> null
                    }
                }
            }

            // Null here means no table entry matched the event's modifiers and key.
            return keyCommand
        }
    }

    /**
     * Consulted before delegate; its own tables cover only ctrl+shift, ctrl-only and shift-only
     * presses, and any miss is passed to delegate with the same event.
     */
    private class ModifierAwareKeyHandler(private val delegate: KeyEventHandler3) : KeyEventHandler3 {
        override fun handleKeyEvent(event: KeyEvent): KeyCommand? {
            var keyCommand: KeyCommand? = null
            // Ctrl+shift is checked first because the ctrl-only branch below would also catch
            // these presses.
            if (KeyEventUtils.isShiftPressed(event) && KeyEventUtils.isCtrlPressed(event)) {
                // Shortcuts that require the ctrl + shift modifiers to be pressed.
                val keyCode = KeyEventUtils.keyCode(event)
                keyCommand = when {
                    KeyCodes.left().matches(keyCode) -> {
                        KeyCommand.SELECT_LEFT_WORD
                    }

                    KeyCodes.right().matches(keyCode) -> {
                        KeyCommand.SELECT_RIGHT_WORD
                    }

                    KeyCodes.up().matches(keyCode) -> {
                        KeyCommand.SELECT_PREV_PARAGRAPH
                    }

                    KeyCodes.down().matches(keyCode) -> {
                        KeyCommand.SELECT_NEXT_PARAGRAPH
                    }

                    else -> null
                }
            } else if (KeyEventUtils.isCtrlPressed(event)) {
                // Shortcuts that require the ctrl modifier to be pressed.
                val keyCode = KeyEventUtils.keyCode(event)
                keyCommand = when {
                    KeyCodes.left().matches(keyCode) -> {
                        KeyCommand.LEFT_WORD
                    }

                    KeyCodes.right().matches(keyCode) -> {
                        KeyCommand.RIGHT_WORD
                    }

                    KeyCodes.up().matches(keyCode) -> {
                        KeyCommand.PREV_PARAGRAPH
                    }

                    KeyCodes.down().matches(keyCode) -> {
                        KeyCommand.NEXT_PARAGRAPH
                    }

                    // wordBackspace is tested before backspace, so a key code matching both gives
                    // DELETE_PREV_CHAR rather than DELETE_PREV_WORD.
                    KeyCodes.wordBackspace().matches(keyCode) -> {
                        KeyCommand.DELETE_PREV_CHAR
                    }

                    KeyCodes.delete().matches(keyCode) -> {
                        KeyCommand.DELETE_NEXT_WORD
                    }

                    KeyCodes.backspace().matches(keyCode) -> {
                        KeyCommand.DELETE_PREV_WORD
                    }

                    KeyCodes.deselect().matches(keyCode) -> {
                        KeyCommand.DESELECT
                    }

                    else -> null
                }
            } else if (KeyEventUtils.isShiftPressed(event)) {
                // Shortcuts that require the shift modifier to be pressed.
                val keyCode = KeyEventUtils.keyCode(event)
                // Shift alone maps only Home and End here; other shift presses, such as
                // Shift+Left, return null and reach delegate's selection table.
                keyCommand = when {
                    KeyCodes.home().matches(keyCode) -> {
                        KeyCommand.SELECT_HOME
                    }

                    KeyCodes.end().matches(keyCode) -> {
                        KeyCommand.SELECT_END
                    }

                    else -> null
                }
            }
            // The elvis falls through only on null, so any command found here shadows the
            // delegate; e.g. Ctrl+Left gives LEFT_WORD and the delegate is never asked.
            return keyCommand ?: delegate.handleKeyEvent(event)
        }
    }
}
