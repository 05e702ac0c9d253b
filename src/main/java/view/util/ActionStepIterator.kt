/*
 * Yields one action item and then its direct children, serving as one level of TreeIterator's
 * stack. The first step applies the filter to the item itself. A rejected item yields null at
 * once, so its subtree and onVisit are skipped. Children are worked out once by the item's type
 * and cached; after the last child, the visit callback runs and null is returned.
 */
package view.util

import com.yandex.div.core.actions.d_2
import com.yandex.div2.Nc
import com.yandex.div2.Z_2
import com.yandex.div2.a0_2
import com.yandex.div2.b0
import com.yandex.div2.c0_2
import com.yandex.div2.d0_2
import com.yandex.div2.e0_2
import com.yandex.div2.f0_2
import com.yandex.div2.g0
import com.yandex.div2.h0_2
import com.yandex.div2.i0
import com.yandex.div2.j0_2
import com.yandex.div2.k0_2
import com.yandex.div2.k9
import com.yandex.div2.l0_2
import com.yandex.div2.m0_2
import com.yandex.div2.n0_2
import com.yandex.div2.o0_2
import com.yandex.div2.p0_2
import com.yandex.div2.q0_2
import com.yandex.div2.z6_2
import walk.ActionItem

internal class ActionStepIterator(
    private val actionItem: ActionItem,
    private val actionFilter: ((q0_2) -> Boolean)?,
    private val onVisitAction: ((q0_2) -> Unit)?
) : StepIterator {
    // 0 until the item itself was returned, afterwards one past the next child index
    private var stepsFromRoot = 0
    /**
     * Null until the first child step, then the item's children, reused by every later step.
     */
    private var visited: Collection<ActionItem>? = null

    override fun getItem(): ActionItem {
        return actionItem
    }

    override fun step(): ActionItem? {
        return if (stepsFromRoot == 0) {
            val action2: q0_2 = actionItem.div
            if (actionFilter != null && !actionFilter.invoke(action2)) {
                return null
            }
            stepsFromRoot = 1
            actionItem
        } else {
            var actions = visited
            if (actions == null) {
                // Types in the first branch have no children; the others take theirs from fields
                // of the item's value, all with the item's resolver.
                actions = when (actionItem.div) {
                    is o0_2, is e0_2, is c0_2, is j0_2, is f0_2, is k0_2, is g0, is a0_2, is i0, is p0_2, is m0_2 -> {
                        emptyList<ActionItem>()
                    }

                    is Z_2 -> {
                        val div: Z_2 = actionItem.div as Z_2
                        val divValue: z6_2 = div.e
                        d_2.j(divValue.z, divValue.y, actionItem.resolver)
                    }

                    is d0_2 -> {
                        val div2: d0_2 = actionItem.div as d0_2
                        d_2.r0(div2.e.x ?: emptyList(), actionItem.resolver)
                    }

                    is b0 -> {
                        val div3: b0 = actionItem.div as b0
                        val divValue2: k9 = div3.e
                        d_2.j(divValue2.u, divValue2.s, actionItem.resolver)
                    }

                    is h0_2 -> {
                        val div4: h0_2 = actionItem.div as h0_2
                        val divValue3: Nc = div4.e
                        d_2.j(divValue3.s, divValue3.q, actionItem.resolver)
                    }

                    is n0_2 -> {
                        d_2.g0((actionItem.div as n0_2).e, actionItem.resolver)
                    }

                    is l0_2 -> {
                        // Entries whose c is null are left out, so this list can be shorter than
                        // e.y.
                        val div6: l0_2 = actionItem.div as l0_2
                        val destination = ArrayList<ActionItem>()
                        for (entry in div6.e.y) {
                            val child = entry.c
                            if (child != null) {
                                destination.add(ActionItem(child, actionItem.resolver))
                            }
                        }
                        destination
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                visited = actions
            }
            // Worked for two children: stepsFromRoot 1 returns child 0 and becomes 2, then 2
            // returns child 1 and becomes 3, and at 3 the check fails.
            if (stepsFromRoot - 1 < actions.size) {
                val i = stepsFromRoot
                stepsFromRoot = i + 1
                return actions.elementAt(i - 1)
            }
            // This runs on each call once the children are exhausted; TreeIterator removes the
            // stepper on the first null, so there it runs once.
            onVisitAction?.invoke(actionItem.div)
            null
        }
    }
}
