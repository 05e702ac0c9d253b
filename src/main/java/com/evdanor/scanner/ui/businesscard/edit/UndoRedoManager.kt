/*
 * Keeps an edit history of content-type-to-text maps in two stacks, where the last undo entry is
 * the current state. addState pushes a state and drops the redo history. undo and redo move the
 * top entry between the stacks and return the state that is now current.
 */
package com.evdanor.scanner.ui.businesscard.edit

import androidx.collection.ArrayMap
import com.evdanor.scanner.network.entity.resp.ContentType

class UndoRedoManager {
    private val undoStack = mutableListOf<ArrayMap<ContentType, String>>()
    private val redoStack = mutableListOf<ArrayMap<ContentType, String>>()

    fun addState(state: ArrayMap<ContentType, String>) {
        state.toString()
        if (undoStack.isNotEmpty() && undoStack.last() == state) {
            return
        }
        undoStack.add(state)
        redoStack.clear()
    }

    fun undo(): ArrayMap<ContentType, String>? {
        if (canUndo()) {
            val currentState = undoStack.removeAt(undoStack.lastIndex)
            redoStack.add(currentState)
            // Relies on canUndo requiring more than one entry, so an earlier state always remains
            // to return here.
            return undoStack.last()
        }
        return null
    }

    fun redo(): ArrayMap<ContentType, String>? {
        if (redoStack.isNotEmpty()) {
            val nextState = redoStack.removeAt(redoStack.lastIndex)
            undoStack.add(nextState)
            return nextState
        }
        return null
    }

    fun canUndo(): Boolean = undoStack.size > 1
    fun canRedo(): Boolean = redoStack.isNotEmpty()

    fun clear() {
        undoStack.clear()
        redoStack.clear()
    }
}
