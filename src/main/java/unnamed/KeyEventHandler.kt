/*
 * Turns Android key events into edits on a text field state, either as typed text or as mapped
 * editing commands. Text input is tried first: it becomes a single code point committed through
 * the state's edit processor, and only when the field is editable. Any other key-down event is
 * mapped to an EditCommand and run on an EditingContext working copy built from the constructor's
 * value. That copy is published through state.onValueChange only when its text or selection
 * differs. Some commands, such as typed text, new line, tab, undo and redo, publish directly and
 * bypass that check.
 */
package unnamed

import android.view.KeyEvent

class KeyEventHandler(
    val state: TextFieldState,
    val selectionManager: SelectionManager2,
    private val value: TextFieldValue = TextFieldValue(),
    val editable: Boolean = true,
    val singleLine: Boolean = false,
    val preparedSelectionState: NullableFloatHolder,
    private val offsetMapping: OffsetMapper = OffsetMapper.identity(),
    val undoManager: TextEditHistory? = null,
    private val keyMapping: KeyEventHandler3 = ServiceHolder2.service,
) {

    /**
     * Returns true when the event is consumed. Key-up and other non-key-down events that are not
     * text input always return false.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        val textCommand = textForKey(event)

        // The text path comes first, so a key that yields a code point never reaches keyMapping.
        return if (textCommand != null) {
            if (editable) {
                applyEdit(textCommand)
                // Clears the holder that editSelection hands to each EditingContext, so nothing
                // kept from earlier cursor moves outlives a typed edit.
                preparedSelectionState.clear()
                true
            } else {
                // A read-only field leaves typed characters unconsumed.
                false
            }
        } else if (keyEventType(event) == KeyEventType.KeyDown) {
            val action = keyMapping.map(event)
            // An unmapped key, or an editing command on a read-only field, is reported as
            // unconsumed so other handlers can see it.
            if (action == null || (action.requiresEditable() && !editable)) return false

            // Stays true for every command except NEW_LINE and TAB in single-line mode, so even a
            // command that changes nothing consumes the key.
            var continueKeyEvent = true

            editSelection {
                when (action) {
                    EditCommand.COPY -> {
                        selectionManager.copy(false)
                    }

                    EditCommand.PASTE -> {
                        selectionManager.paste()
                    }

                    EditCommand.CUT -> {
                        selectionManager.cut()
                    }

                    EditCommand.LEFT_CHAR -> {
                        collapseLeftOr {
                            collapseLeft()
                        }
                    }

                    EditCommand.RIGHT_CHAR -> {
                        collapseRightOr {
                            collapseRight()
                        }
                    }

                    EditCommand.LEFT_WORD -> {
                        moveLeftWord()
                    }

                    EditCommand.RIGHT_WORD -> {
                        moveRightWord()
                    }

                    EditCommand.PREV_PARAGRAPH -> {
                        movePrevParagraph()
                    }

                    EditCommand.NEXT_PARAGRAPH -> {
                        moveNextParagraph()
                    }

                    EditCommand.UP -> {
                        moveUp()
                    }

                    EditCommand.DOWN -> {
                        moveDown()
                    }

                    EditCommand.PAGE_UP -> {
                        movePageUp()
                    }

                    EditCommand.PAGE_DOWN -> {
                        movePageDown()
                    }

                    EditCommand.LINE_START -> {
                        moveLineStart()
                    }

                    EditCommand.LINE_END -> {
                        moveLineEnd()
                    }

                    EditCommand.LINE_LEFT -> {
                        moveLineLeft()
                    }

                    EditCommand.LINE_RIGHT -> {
                        moveLineRight()
                    }

                    EditCommand.HOME -> {
                        moveHome()
                    }

                    EditCommand.END -> {
                        moveEnd()
                    }

                    EditCommand.DELETE_PREV_CHAR -> {
                        // Each delete command chains a move, select and delete inside
                        // deleteIfSelectedOr on the working copy.
                        deleteIfSelectedOr {
                            movePrevChar().select().delete()
                        }
                    }


                    EditCommand.DELETE_NEXT_CHAR -> {
                        deleteIfSelectedOr {
                            moveNextChar().select().delete()
                        }
                    }

                    EditCommand.DELETE_PREV_WORD -> {
                        deleteIfSelectedOr {
                            movePrevWord().select().delete()
                        }
                    }

                    EditCommand.DELETE_NEXT_WORD -> {
                        deleteIfSelectedOr {
                            moveNextWord().select().delete()
                        }
                    }

                    EditCommand.DELETE_FROM_LINE_START -> {
                        deleteIfSelectedOr {
                            moveLineStart().select().delete()
                        }
                    }

                    EditCommand.DELETE_TO_LINE_END -> {
                        deleteIfSelectedOr {
                            moveLineEnd().select().delete()
                        }
                    }

                    EditCommand.NEW_LINE -> {
                        // In single-line mode Enter inserts nothing and the handler returns false,
                        // passing the key on.
                        if (!singleLine) {
                            // applyEdit publishes straight through the edit processor rather than
                            // through the working copy.
                            applyEdit(CommitTextCommand("\n", 1))
                        } else {
                            continueKeyEvent = false
                        }
                    }

                    EditCommand.TAB -> {
                        if (!singleLine) {
                            applyEdit(CommitTextCommand("\t", 1))
                        } else {
                            continueKeyEvent = false
                        }
                    }

                    EditCommand.SELECT_ALL -> {
                        selectAll()
                    }

                    EditCommand.SELECT_LEFT_CHAR -> {
                        // The SELECT_ commands run the same moves as their plain counterparts,
                        // then call select on the result.
                        collapseLeft().select()
                    }

                    EditCommand.SELECT_RIGHT_CHAR -> {
                        collapseRight().select()
                    }

                    EditCommand.SELECT_LEFT_WORD -> {
                        moveLeftWord().select()
                    }

                    EditCommand.SELECT_RIGHT_WORD -> {
                        moveRightWord().select()
                    }

                    EditCommand.SELECT_PREV_PARAGRAPH -> {
                        movePrevParagraph().select()
                    }

                    EditCommand.SELECT_NEXT_PARAGRAPH -> {
                        moveNextParagraph().select()
                    }

                    EditCommand.SELECT_LINE_START -> {
                        moveLineStart().select()
                    }

                    EditCommand.SELECT_LINE_END -> {
                        moveLineEnd().select()
                    }

                    EditCommand.SELECT_LINE_LEFT -> {
                        moveLineLeft().select()
                    }

                    EditCommand.SELECT_LINE_RIGHT -> {
                        moveLineRight().select()
                    }

                    EditCommand.SELECT_UP -> {
                        moveUp().select()
                    }

                    EditCommand.SELECT_DOWN -> {
                        moveDown().select()
                    }

                    EditCommand.SELECT_PAGE_UP -> {
                        movePageUp().select()
                    }

                    EditCommand.SELECT_PAGE_DOWN -> {
                        movePageDown().select()
                    }

                    EditCommand.SELECT_HOME -> {
                        moveHome().select()
                    }

                    EditCommand.SELECT_END -> {
                        moveEnd().select()
                    }

                    EditCommand.DESELECT -> {
                        deselect()
                    }

                    EditCommand.UNDO -> {
                        // The working copy's value is recorded before undoing, and the undone
                        // value is published directly. Both calls are skipped when there is no
                        // undo manager.
                        undoManager?.record(toValue())
                        undoManager?.undo()?.let { state.onValueChange(it) }
                    }

                    EditCommand.REDO -> {
                        // Redo records nothing first; it only publishes the value the undo manager
                        // returns.
                        undoManager?.redo()?.let { state.onValueChange(it) }
                    }

                    EditCommand.CHARACTER_PALETTE -> {
                        // The character palette command changes nothing, yet the key is still
                        // consumed.
                        noop()
                    }
                }
            }
            // Runs after every mapped key-down command, whether or not the command changed
            // anything.
            undoManager?.skipDebounce()
            continueKeyEvent
        } else {
            false
        }
    }

    // Runs the block on a working copy and publishes it only if text or selection changed.
    private fun editSelection(block: EditingContext.() -> Unit) {
        // The working copy starts from the constructor's value, not from state.currentValue(), and
        // uses the current layout and the shared prepared-selection holder.
        val ec = EditingContext(
            value,
            offsetMapping,
            state.layout(),
            preparedSelectionState
        )
        block(ec)

        // Example: pressing Right with the caret already at the end of the text leaves the same
        // selection and text, so no value change is sent.
        if(!TextRange.sameRange(ec.selection, value.selection) || ec.text != value.text) {
            state.onValueChange(ec.toValue())
        }
    }

    /**
     * isTextInput decides whether the key counts as typed text. The code point is appended with
     * the checked append and committed with the argument 1.
     */
    private fun textForKey(event: KeyEvent): CommitTextCommand? = if (isTextInput(event)) {
        CommitTextCommand(buildString { appendCodePointChecked(codePoint(event)) }, 1)
    } else {
        null
    }

    private fun applyEdit(edit: ResultListener5) {
        // The edit runs after an EditNoop in one batch, and the processor returns the resulting
        // value.
        val new = state.editProcessor().applyEdits(
            listOf(
                EditNoop(), edit
            )
        )
        // The adjustment is reset to None only when the text really changes. Example: typing "a"
        // into "bc" resets it, while a commit that leaves the text equal keeps the current
        // adjustment.
        if (new.text.text != state.currentValue().annotatedText.text) state.setAdjustment(
            SelectionAdjustment.None
        )
        state.onValueChange(new)
    }
}
