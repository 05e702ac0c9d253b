/*
 * Keeps a stack of per-level walkers. Each computeNext steps the top walker until a value appears,
 * pushing walkers for entries to descend into and popping those that run dry. Setting nextValue
 * with state 1 hands out a value, and state 2 ends the iteration. maxDepth caps how many walkers
 * are stacked, so deeper entries are returned without being entered.
 */
package view.util

import com.yandex.div.json.expressions.h
import com.yandex.div2.q0_2
import filewalk.BottomUpDirectoryState
import filewalk.DirectoryState
import filewalk.FileWalk
import filewalk.SingleFileState
import filewalk.TopDownDirectoryState
import filewalk.WalkState
import helpers.ApplicationContextProvider
import iteration.BaseIterator
import java.io.File
import walk.ActionItem

// walks either a div action tree (index 0) or a file tree (index 1)
internal class TreeIterator : BaseIterator<Any?> {

    /**
     * For actions this is a Kotlin ArrayDeque with the top at its end; for files it is a
     * java.util.ArrayDeque with the top at its head. computeNext and nextStep cast it back to the
     * type their constructor stored.
     */
    private val rootChain: MutableCollection<Any?>;
    private val index: Int;
    private val sequence: Sequence<*>;

    constructor(sequence: ActionSequence, item: q0_2, resolver: h) : super(0) {
        index = 0;
        this.sequence = sequence;
        val deque = ArrayDeque<Any?>();
        val root: ActionItem = ActionItem(item, resolver);
        val stepper: Any = if (ApplicationContextProvider.hasChildren(
                root.div
            )
        ) ActionStepIterator(root, sequence.filter, sequence.onVisit) else LeafStepIterator(root);
        deque.addLast(stepper);
        rootChain = deque;
    }

    constructor(sequence: FileWalk) : super(0) {
        index = 1;
        this.sequence = sequence;
        val deque = java.util.ArrayDeque<Any?>();
        rootChain = deque;
        if (sequence.start.isDirectory) {
            deque.push(
                createNode(
                    sequence.start
                )
            );
        } else if (sequence.start.isFile) {
            deque.push(SingleFileState(sequence.start));
        } else {
            // A start that is neither a directory nor a file, such as a missing path, gives an
            // empty iteration.
            state = 2;
        }
    }

    override fun computeNext() {
        if (index == 0) {
            val item = nextStep();
            if (item != null) {
                nextValue = item;
                state = 1;
            } else {
                state = 2;
            }
        } else {
            val stack = rootChain as java.util.ArrayDeque<Any?>
            var stayOnTop = false
            var currentFile: File? = null;
            do {
                val top: WalkState = stack.peek() as WalkState?
                    ?: break
                currentFile = top.step();
                if (currentFile == null) {
                    stack.pop()
                } else if (currentFile == top.root || !currentFile.isDirectory || stack.size >= (sequence as FileWalk).maxDepth) {
                    stayOnTop = true
                } else {
                    stayOnTop = false
                    // The subdirectory is not emitted at this point; it comes out only when its
                    // own state returns it as root.
                    stack.push(createNode(currentFile))
                }
            } while (!stayOnTop);
            if (currentFile != null) {
                nextValue = currentFile;
                state = 1;
            } else {
                state = 2;
            }
        }
    }

    fun nextStep(): ActionItem? {
        val deque = rootChain as ArrayDeque<Any?>
        val top = deque.lastOrNull() as StepIterator?
            ?: return null;
        var next = top.step()
        // A null step pops the exhausted stepper and retries on the one below; an empty stack
        // gives null, which ends the walk.
        if (next == null) {
            deque.removeLast()
            next = this.nextStep()
        } else if (next !== top.getItem()) {
            if (ApplicationContextProvider.hasChildren(next.div)) {
                val actionSequence = sequence as ActionSequence
                if (deque.size < actionSequence.maxDepth) {
                    val item = next.div
                    val stepIterator: Any = if (ApplicationContextProvider.hasChildren(item)) ActionStepIterator(next, actionSequence.filter, actionSequence.onVisit) else LeafStepIterator(
                        next
                    )
                    deque.addLast(stepIterator);
                    next = this.nextStep()
                }
            }
        }
        return next
    }

    public fun createNode(element: File): DirectoryState {
        return when ((sequence as FileWalk).direction.ordinal) {
            0 -> TopDownDirectoryState(this, element);
            1 -> BottomUpDirectoryState(this, element);
            else -> throw NoWhenBranchMatchedException();
        }
    }
}
