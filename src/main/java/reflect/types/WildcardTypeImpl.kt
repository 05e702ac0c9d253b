/*
 * Wraps a java.lang.reflect.WildcardType as a ReflectType with no annotations and reduces it to at
 * most one bound. resolveBounds prefers a lower bound (? super T) over an upper bound (? extends
 * T) and treats an Object upper bound as no bound. It then wraps the chosen bound by its kind:
 * primitive, array, nested wildcard, or classifier.
 */
package reflect.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javamodel.AnnotatedType

class WildcardTypeImpl(
    val wildcardType: WildcardType
) : ReflectType(), AnnotatedType {

    override val annotations: Collection<Annotation> = emptyList()

    override val javaType: Type
        get() = wildcardType

    fun resolveBounds(): ReflectType? {
        val upperBounds = wildcardType.upperBounds
        val lowerBounds = wildcardType.lowerBounds
        return when {
            lowerBounds.size > 1 || upperBounds.size > 1 -> throw UnsupportedOperationException("Wildcard types with many bounds are not yet supported: $wildcardType")
            lowerBounds.size == 1 -> createType(lowerBounds[0])
            // Both ? and ? extends Object give null, while ? extends Number gives a
            // ClassifierTypeImpl.
            upperBounds.size == 1 -> if (upperBounds[0] == Object::class.java) null else createType(upperBounds[0])
            else -> null
        }
    }

    // Wraps a bound in the matching type model
    private fun createType(type: Type): ReflectType = when {
        type is Class<*> && type.isPrimitive -> PrimitiveTypeImpl(type)
        type is GenericArrayType || type is Class<*> && type.isArray -> ArrayTypeImpl(type)
        type is WildcardType -> WildcardTypeImpl(type)
        else -> ClassifierTypeImpl(type)
    }
}
