/*
 * Wraps a node's children so callers can pick them out by item type while the picked nodes are
 * recorded. Each matchAll or matchFirst call adds to the shared matched list. unmatched then
 * returns the children that no call claimed, so it should only be called after all matching is
 * done.
 */
package com.sydevia.hcss.parsing

import kotlin.reflect.KClass

data class ParseTreeNodeChildren(val children: List<ParseTreeNode>) {

    val matched = mutableListOf<ParseTreeNode>()

    val size: Int
        get() = children.count()

    fun <I : ParseTreeNode.Item> matchAll(ofType: KClass<I>): List<MatchedChild<I>> {
        val children = children
            .filter { ofType.isInstance(it.item) }
            .map {
                @Suppress("UNCHECKED_CAST")
                MatchedChild(it.item as I, it)
            }
        this.matched.addAll(children.map { it.node })
        return children
    }

    fun <I : ParseTreeNode.Item> matchFirst(ofType: KClass<I>): MatchedChild<I>? {
        val child = children
            .find { ofType.isInstance(it.item) }
            ?.let {
                @Suppress("UNCHECKED_CAST")
                MatchedChild(it.item as I, it)
            }
        child?.let { this.matched.add(it.node) }
        return child
    }

    fun unmatched(): List<ParseTreeNode> {
        // minus drops every child equal to any matched node, so a node matched twice still leaves
        // no duplicate behind.
        return this.children.minus(this.matched)
    }

    data class MatchedChild<I>(val item: I, val node: ParseTreeNode)
}
