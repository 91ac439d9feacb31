package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.lexer.TokenMatch

data class Syntax(val matches: List<TokenMatch>) {

    val startOffset: Int
    val endOffset: Int

    init {
        startOffset = matches.firstOrNull { !it.type.ignored }?.offset ?: 0
        // Ignored tokens are skipped; offset 10 with length 3 gives an end of 12.
        endOffset = matches.lastOrNull { !it.type.ignored }?.let { it.offset + it.length - 1 } ?: 0
    }

    val location: Pair<Int, Int>?
        get() = matches.firstOrNull { !it.type.ignored }?.let { Pair(it.row, it.column) }
}
