/*
 * Exposes a div action tree as a lazy sequence. Each iterator() call starts a fresh TreeIterator
 * from root, so the sequence can be walked again, and that iterator reads filter, onVisit and
 * maxDepth.
 */
package view.util

import com.yandex.div.json.expressions.h
import com.yandex.div2.q0_2
import walk.ActionItem
import kotlin.sequences.Sequence

internal class ActionSequence(
    private val root: q0_2,
    private val resolver: h,
    val filter: ((q0_2) -> Boolean)?,
    val onVisit: ((q0_2) -> Unit)?,
    val maxDepth: Int
) : Sequence<ActionItem> {

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<ActionItem> {
        return TreeIterator(this, root, resolver) as Iterator<ActionItem>;
    }

}
