/*
 * Iterates one of several source kinds chosen by the int: 0 a SparseArrayCompat, 1 a z_2, 2 an
 * array, 3 a function returning an iterator, and any other value a Sequence. The source must match
 * that code for the cast to succeed.
 */
package view.util

import androidx.collection.SparseArrayCompat
import iteration.IteratorAdapter
import kotlinx.serialization.internal.z_2

internal class IterableWrapper(private val source: Any, private val unsupported: Int) : Iterable<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        return when (unsupported) {
            0 -> IndexIterator<Any?>((this.source as SparseArrayCompat<Any?>), 0);
            1 -> IndexIterator<Any?>((this.source as z_2<Any>));
            2 -> (this.source as Array<Any>).iterator();
            3 -> IteratorAdapter<Any?>((this.source as () -> Iterator<Any?>).invoke());
            else -> (this.source as Sequence<Any?>).iterator();
        }
    }
}
