package com.sydevia.hcss.parsing

/**
 * The type of value a property expects; the receivers of the conversions in ValueTransformer.kt.
 */
sealed class ValueType {
    class EnumIdentifier<E : Enum<E>> : ValueType()
    object HexColor : ValueType()
    object String : ValueType()
    object Number : ValueType()
    class Composite2<A : ValueType, B : ValueType>(val first: A, val second: B) : ValueType()
    class Composite4<A : ValueType, B : ValueType, C : ValueType, D : ValueType>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D,
    ) : ValueType()
}
