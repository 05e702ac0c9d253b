/*
 * A function object whose kind code selects one of five mappings over descriptor-model objects.
 * The four shared instances cover kinds 0 to 3, and any other kind runs the signature-builder
 * branch.
 */
package app.descriptors

import app.builtins.ReferenceNames
import app.declarations.CallableMember
import app.text.Strings
import app.types.TypeValue
import app.typesystem.MatchedType
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2

class DescriptorMapper(private val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind casts p to the type it needs, so a wrong input fails with ClassCastException. The
     * first two kinds also throw NullPointerException when the receiver parameter or return type
     * is missing.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // type of the receiver parameter
            RECEIVER_TYPE -> (p as CallableMember).receiverParameter()!!.type
            // declared return type
            RETURN_TYPE -> (p as CallableMember).returnType!!
            // p is MatchedType
            MATCHED_TYPE -> {
                p as TypeValue
                // Because of the cast above, a non-TypeValue fails instead of returning false.
                p is MatchedType
            }
            // declaration whose short and fully qualified names are those of ReferenceNames.markerName
            MARKER_NAME -> {
                val declaration = (p as TypeValue).typeConstructor().declaration()
                // The short-name test comes first, so a_2.c runs only when the short name already
                // matches.
                declaration != null && declaration.name == ReferenceNames.markerName.path.shortName() &&
                    a_2.c(declaration) == ReferenceNames.markerName
            }
            // adds a java/util/Spliterator parameter to the signature builder
            else -> {
                val builder = p as SignatureBuilder
                val type = Strings.concat("java/util/", "Spliterator")
                val qualifier = Qualifiers.standard
                builder.parameter(type, qualifier, qualifier)
                Unit
            }
        }
    }

    companion object {
        private const val RECEIVER_TYPE = 0
        private const val RETURN_TYPE = 1
        private const val MATCHED_TYPE = 2
        private const val MARKER_NAME = 3

        val typeMapper = DescriptorMapper(RECEIVER_TYPE)
        val returnTypeMapper = DescriptorMapper(RETURN_TYPE)
        val instanceFilter = DescriptorMapper(MATCHED_TYPE)
        val nameFilter = DescriptorMapper(MARKER_NAME)
    }
}
