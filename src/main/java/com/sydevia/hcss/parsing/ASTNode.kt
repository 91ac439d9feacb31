/*
 * Defines a sealed syntax tree for a stylesheet-like theme language. A Theme holds variable
 * declarations and rules. Rules hold selectors, declarations and nested sub-rules, and
 * declarations and variables carry expressions. Every node keeps the ParseTreeNode it was built
 * from.
 */
package com.sydevia.hcss.parsing

sealed class ASTNode {
	abstract val parseTreeNode: ParseTreeNode

	data class Theme(val variableDeclarations: List<VariableDeclaration>, val rules: List<Rule>, override val parseTreeNode: ParseTreeNode): ASTNode()

	data class VariableDeclaration(val name: String, val value: Expression, val themeVariable: Boolean, override val parseTreeNode: ParseTreeNode): ASTNode()

	sealed class Selector: ASTNode() {
		data class Simple(val fragments: List<SelectorFragment>, override val parseTreeNode: ParseTreeNode): Selector()
		/**
		 * The element type is Selector, so each entry may be a Simple or another Descendant.
		 */
		data class Descendant(val selectors: List<Selector>, override val parseTreeNode: ParseTreeNode): Selector()
	}

	sealed class SelectorFragment: ASTNode() {
		data class Id(val value: String, override val parseTreeNode: ParseTreeNode): SelectorFragment()
		data class Class(val value: String, override val parseTreeNode: ParseTreeNode): SelectorFragment()
		data class Parent(override val parseTreeNode: ParseTreeNode): SelectorFragment()
		data class PseudoClass(val value: String, override val parseTreeNode: ParseTreeNode): SelectorFragment()
		data class Element(val value: String, override val parseTreeNode: ParseTreeNode): SelectorFragment()
	}

	/**
	 * subRules makes rules recursive, so a rule tree can nest to any depth.
	 */
	data class Rule(val selectors: List<Selector>, val declarations: List<Declaration>, val subRules: List<Rule>, override val parseTreeNode: ParseTreeNode): ASTNode()

	data class Declaration(val property: String, val custom: Boolean, val expression: Expression, override val parseTreeNode: ParseTreeNode): ASTNode()

	sealed class Expression: ASTNode() {
		/**
		 * Inside Expression, the names Float and String refer to the nested classes, so the Kotlin
		 * types must be written as kotlin.Float and kotlin.String.
		 */
		data class Identifier(val value: kotlin.String, override val parseTreeNode: ParseTreeNode): Expression()
		data class Composite(val expressions: List<Expression>, override val parseTreeNode: ParseTreeNode): Expression()
		sealed class Number: Expression() {
			abstract fun toFloat(): Float
		}
		data class Integer(val value: Int, override val parseTreeNode: ParseTreeNode): Number() {
			/**
			 * Builds a new Float node that keeps the same parse tree node. For example, Integer(3)
			 * becomes Float(3.0).
			 */
			override fun toFloat(): Float = Float(value.toFloat(), parseTreeNode)
		}
		data class Float(val value: kotlin.Float, override val parseTreeNode: ParseTreeNode): Number() {
			/**
			 * Returns this same instance rather than a copy.
			 */
			override fun toFloat(): Float = this
		}
		data class Percentage(val value: kotlin.Float, override val parseTreeNode: ParseTreeNode): Expression()
		data class Color(val r: Int, val g: Int, val b: Int, val alpha: Int?, override val parseTreeNode: ParseTreeNode): Expression()
		data class String(val value: kotlin.String, override val parseTreeNode: ParseTreeNode): Expression()
		data class Variable(val name: kotlin.String, override val parseTreeNode: ParseTreeNode): Expression()

		/**
		 * Replaces only the parse tree node and keeps every other field. Because the when is used
		 * as a value, adding an Expression subclass needs a new branch here.
		 */
		fun withParseTreeNode(parseTreeNode: ParseTreeNode): Expression =
			when(this) {
				is Identifier -> copy(parseTreeNode = parseTreeNode)
				is Composite -> copy(parseTreeNode = parseTreeNode)
				is Integer -> copy(parseTreeNode = parseTreeNode)
				is Float -> copy(parseTreeNode = parseTreeNode)
				is Percentage -> copy(parseTreeNode = parseTreeNode)
				is Color -> copy(parseTreeNode = parseTreeNode)
				is String -> copy(parseTreeNode = parseTreeNode)
				is Variable -> copy(parseTreeNode = parseTreeNode)
			}
	}
}
