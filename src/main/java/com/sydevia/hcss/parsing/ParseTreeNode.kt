package com.sydevia.hcss.parsing

/**
 * A node of the HCSS parse tree: what was recognised ([item]) and the tokens it spans ([syntax]).
 */
data class ParseTreeNode(val item: Item, val syntax: Syntax) {

    /** What a node stands for; the parser's node kinds implement it. */
    interface Item
}
