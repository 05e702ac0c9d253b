/*
 * Uses one entries list for two roles. As a TypeVisitor, each String given to visit is appended,
 * and visitEnd passes them all to handleStrings. As a price table, synchronized methods add,
 * update, remove and query ScoreEntry objects by highest price. The query methods cast every
 * element to ScoreEntry and visitEnd casts every element to String, so an instance that mixes both
 * roles fails with ClassCastException. Within this class, kind is read only by toString.
 */
package app.ads

import app.config2.ArgumentVisitor
import app.config2.TypeVisitor
import app.constants.VisitorContext
import app.naming.ClassIdentifier
import app.naming.NamedElement

/**
 * Collects the string values passed to an annotation array visitor, and keeps a table of
 * priced entries whose highest price can be queried.
 */
abstract class ScoreTable(val kind: Int) : TypeVisitor {
    /**
     * The visitor methods append without locking, while the table methods synchronize on this
     * instance.
     */
    val entries: ArrayList<Any> = ArrayList()

    override fun visitClassLiteral(value: VisitorContext?) {
    }

    /**
     * Only enumClassId is checked for null. The enum values are otherwise ignored.
     */
    override fun visitEnum(enumClassId: ClassIdentifier?, enumEntryName: NamedElement?) {
        if (enumClassId == null) {
            reportNullArgument(0)
        }
    }

    override fun visit(value: Any?) {
        if (value is String) entries.add(value)
    }

    /**
     * Returning null means nested annotation arguments are not visited.
     */
    override fun visitAnnotation(classId: ClassIdentifier?): ArgumentVisitor? {
        if (classId == null) {
            reportNullArgument(3)
        }
        return null
    }

    override fun visitEnd() {
        // entries is not cleared afterwards, so a second visit sequence appends to the strings
        // already collected.
        handleStrings(entries.map { it as String }.toTypedArray())
    }

    abstract fun handleStrings(items: Array<String>)

    @Synchronized
    fun maxScore(): Double {
        // Format 5 is excluded. With prices 2.0 (format 1) and 3.5 (format 5), the result is 2.0.
        // An empty or all-format-5 table gives 0.0.
        val best = entries
            .filter { (it as ScoreEntry).format != 5 }
            .maxByOrNull { (it as ScoreEntry).price }
        return (best as ScoreEntry?)?.price ?: 0.0
    }

    @Synchronized
    fun maxScoreOfType(format: Int?): Double {
        val best = entries
            .filter {
                val entry = it as ScoreEntry
                format == null || entry.format == format
            }
            .maxByOrNull { (it as ScoreEntry).price }
        return (best as ScoreEntry?)?.price ?: 0.0
    }

    @Synchronized
    fun addOrUpdate(
        adUnitId: String,
        instanceId: String,
        reqId: String,
        format: Int,
        price: Double,
        isAbsolute: Boolean
    ) {
        val newEntry = ScoreEntry(format, adUnitId, instanceId, price, reqId)
        // Finding an existing entry depends on ScoreEntry's equals against a probe that also
        // carries the new price.
        val idx = entries.indexOf(newEntry)
        val found = idx >= 0
        if (found) {
            val existing = entries[idx] as ScoreEntry
            // If the stored price is 3.0, a new price of 2.0 is ignored unless isAbsolute is set,
            // in which case it becomes 2.0. Only the price of the existing entry changes.
            if (price > existing.price || isAbsolute) {
                existing.price = price
            }
        }
        if (!found) {
            entries.add(newEntry)
        }
    }

    @Synchronized
    fun maxScoreForKeyActive(adUnitId: String, instanceId: String, reqId: String): Double {
        val best = entries
            .filter {
                val entry = it as ScoreEntry
                (entry.adUnitId + entry.instanceId + entry.requestId) != (adUnitId + instanceId + reqId) &&
                entry.format != 5
            }
            .maxByOrNull { (it as ScoreEntry).price }
        return (best as ScoreEntry?)?.price ?: 0.0
    }

    @Synchronized
    fun remove(format: Int, adUnitId: String, instanceId: String, reqId: String) {
        // The 0.0 price only fills the probe. Only the first equal element is removed, and nothing
        // happens when none matches.
        val entry = ScoreEntry(format, adUnitId, instanceId, 0.0, reqId)
        entries.remove(entry)
    }

    /**
     * Kind 0 renders as an empty string.
     */
    override fun toString(): String = when (kind) {
        0 -> ""
        else -> super.toString()
    }

    companion object {
        /** Throws the error for a null argument passed to one of the visitor methods. */
        @JvmStatic
        fun reportNullArgument(index: Int) {
            // Index 0, or any index other than 1 to 3, names enumClassId and visitEnum. Index 3
            // names classId and visitAnnotation.
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1 -> "enumEntryName"
                2 -> "classLiteralValue"
                3 -> "classId"
                else -> "enumClassId"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor\$CollectStringArrayAnnotationVisitor"
            args[2] = when (index) {
                2 -> "visitClassLiteral"
                3 -> "visitAnnotation"
                else -> "visitEnum"
            }
            // For index 3 the message reads "Argument for @NotNull parameter 'classId' of
            // …$CollectStringArrayAnnotationVisitor.visitAnnotation must not be null".
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun maxScoreForKey(table: ScoreTable, adUnitId: String, instanceId: String, reqId: String): Double {
            synchronized(table) {
                val best = table.entries
                    .filter {
                        val entry = it as ScoreEntry
                        (entry.adUnitId + entry.instanceId + entry.requestId) != (adUnitId + instanceId + reqId)
                    }
                    .maxByOrNull { (it as ScoreEntry).price }
                return (best as ScoreEntry?)?.price ?: 0.0
            }
        }
    }
}
