/*
 * Checks how ValueType converts AST expressions into IR values. Identifiers become enum cases by
 * serial name, and colour and composite expressions must match the expected shape. transform turns
 * a conversion failure into Result.Failed while letting other exceptions through. All expressions
 * share one dummy parse node, since positions play no part in these checks.
 */
package com.sydevia.hcss.parsing

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ValueTransformerTest {

    private val node = ParseTreeNode(object : ParseTreeNode.Item {}, Syntax(emptyList()))
    private fun id(v: String) = ASTNode.Expression.Identifier(v, node)
    private fun int(v: Int) = ASTNode.Expression.Integer(v, node)
    private fun composite(vararg e: ASTNode.Expression) = ASTNode.Expression.Composite(e.toList(), node)

    @Test
    fun identifiersBecomeEnumCasesByTheirSerialNames() {
        val alignment = ValueType.EnumIdentifier<IR.TextAlignment>()
        assertEquals(IR.TextAlignment.CENTER, alignment.enumValue(id("center")))
        // The named colour white gives full channels and a null alpha.
        assertEquals(IR.Color(255, 255, 255, null), ValueType.EnumIdentifier<NamedColor>().color(id("white")))

        // the Kotlin name is not the serial name; a string is not an identifier
        val unknown = transform(id("CENTER")) { alignment.enumValue(it) }
        // The issue keeps the very ValueType that failed, which is checked by identity.
        assertTrue(unknown is Result.Failed && unknown.issues.single().expected === alignment)
        assertTrue(transform(ASTNode.Expression.String("center", node)) { alignment.enumValue(it) } is Result.Failed)
    }

    @Test
    fun compositesNeedTheirExactShape() {
        // The fourth channel, 128, passes through as the IR alpha.
        val color = ASTNode.Expression.Color(1, 2, 3, 128, node)
        assertEquals(IR.Color(1, 2, 3, 128), ValueType.HexColor.color(color))

        // A font is a string then a number, in that order; with the parts reversed it fails.
        val font = ValueType.Composite2(ValueType.String, ValueType.Number)
        assertEquals(IR.FontDescriptor("Locator", 14f),
            font.fontDescriptor(composite(ASTNode.Expression.String("Locator", node), int(14))))
        assertTrue(transform(composite(int(14), ASTNode.Expression.String("Locator", node))) { font.fontDescriptor(it) } is Result.Failed)

        val four = ValueType.Composite4(ValueType.Number, ValueType.Number, ValueType.Number, ValueType.Number)
        // Integers widen to floats alongside the 3.5 float, and a three-part composite fails the
        // four-part type.
        assertArrayEquals(floatArrayOf(1f, 2f, 3.5f, 4f),
            four.floatArray(composite(int(1), int(2), ASTNode.Expression.Float(3.5f, node), int(4))), 0f)
        assertTrue(transform(composite(int(1), int(2), int(3))) { four.floatArray(it) } is Result.Failed)
    }

    @Test
    fun otherExceptionsPassThroughTransform() {
        try {
            // transform does not turn this exception into Result.Failed; the test passes only if
            // it propagates.
            transform(int(1)) { throw IllegalStateException("boom") }
            throw AssertionError("expected the exception to propagate")
        } catch (e: IllegalStateException) {
            assertEquals("boom", e.message)
        }
    }
}
