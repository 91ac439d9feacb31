/*
 * Converts parsed expression nodes into typed values, with each converter an extension on the
 * ValueType that describes what it expects. Every converter checks the node's kind and the kinds
 * of its parts. On a mismatch it throws TypeMismatchException, which carries the expected type and
 * the node. transform wraps a converter so that this exception becomes a failed Result holding
 * that one error.
 */
package com.sydevia.hcss.parsing

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * Runs [transformer] on [expression], turning a [TypeMismatchException] into a failed [Result].
 */
fun <U> transform(
        expression: ASTNode.Expression,
        transformer: (ASTNode.Expression) -> U,
): Result<U, TypeMismatchException> {
    return try {
        Result.Succeeded(transformer(expression))
    } catch (e: TypeMismatchException) {
        // Only TypeMismatchException is turned into a failure; any other exception from the
        // transformer propagates to the caller.
        Result.Failed(listOf(e))
    }
}

/**
 * Decodes an identifier as the serialized name of one of the cases of [E].
 */
inline fun <reified E : Enum<E>> ValueType.EnumIdentifier<E>.enumValue(expression: ASTNode.Expression): E {
    if (expression is ASTNode.Expression.Identifier) {
        try {
            // Wrapping the identifier text as a JSON string primitive lets the enum's serializer
            // match it against serial names, so an identifier whose text equals a case's serial
            // name decodes to that case; reified E is what lets the serializer be found here.
            return Json.decodeFromJsonElement<E>(JsonPrimitive(expression.value).jsonPrimitive)
        } catch (e: SerializationException) {
            // Not one of the enum's cases
        }
    }
    // Reached both for nodes that are not identifiers and for identifiers that name no case, and
    // both are reported the same way.
    throw TypeMismatchException(this, expression)
}

/**
 * [NamedColor] identifier in, [IR.Color] out
 */
fun ValueType.EnumIdentifier<NamedColor>.color(expression: ASTNode.Expression): IR.Color =
        enumValue(expression).color

fun ValueType.HexColor.color(expression: ASTNode.Expression): IR.Color {
    if (expression !is ASTNode.Expression.Color) {
        throw TypeMismatchException(this, expression)
    }
    return IR.Color(expression.r, expression.g, expression.b, expression.alpha)
}

fun ValueType.Composite2<ValueType.String, ValueType.Number>.fontDescriptor(
        expression: ASTNode.Expression
): IR.FontDescriptor {
    // Exactly two parts are needed, string first, so a three-part composite, a bare string or a
    // pair with the number first all fail.
    if (expression is ASTNode.Expression.Composite && expression.expressions.size == 2) {
        val name = expression.expressions[0]
        val size = expression.expressions[1]
        if (name is ASTNode.Expression.String && size is ASTNode.Expression.Number) {
            // The size goes through toFloat before its value is stored in the descriptor.
            return IR.FontDescriptor(name.value, size.toFloat().value)
        }
    }
    throw TypeMismatchException(this, expression)
}

fun ValueType.Composite2<ValueType.Number, ValueType.Number>.floatArray(
        expression: ASTNode.Expression
): FloatArray {
    if (expression is ASTNode.Expression.Composite && expression.expressions.size == 2) {
        val first = expression.expressions[0]
        val second = expression.expressions[1]
        if (first is ASTNode.Expression.Number && second is ASTNode.Expression.Number) {
            return floatArrayOf(first.toFloat().value, second.toFloat().value)
        }
    }
    throw TypeMismatchException(this, expression)
}

fun ValueType.Composite4<ValueType.Number, ValueType.Number, ValueType.Number, ValueType.Number>.floatArray(
        expression: ASTNode.Expression
): FloatArray {
    // Same pattern as the pair version, for four numbers in order; a composite of 1 2 3 4 gives
    // floatArrayOf(1f, 2f, 3f, 4f).
    if (expression is ASTNode.Expression.Composite && expression.expressions.size == 4) {
        val first = expression.expressions[0]
        val second = expression.expressions[1]
        val third = expression.expressions[2]
        val fourth = expression.expressions[3]
        if (first is ASTNode.Expression.Number && second is ASTNode.Expression.Number
                && third is ASTNode.Expression.Number
                && fourth is ASTNode.Expression.Number) {
            return floatArrayOf(
                    first.toFloat().value,
                    second.toFloat().value,
                    third.toFloat().value,
                    fourth.toFloat().value,
            )
        }
    }
    throw TypeMismatchException(this, expression)
}
