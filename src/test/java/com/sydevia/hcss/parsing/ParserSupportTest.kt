/*
 * Checks the parser support types. Result carries a value and a list of issues, and combines
 * issues across flatMap, map, recover and mapIssues. ParseTreeNodeChildren remembers which
 * children have been matched by item class. Syntax derives start offset, end offset and a
 * row-column location from betterParse token matches.
 */
package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.lexer.DefaultTokenizer
import com.github.h0tk3y.betterParse.lexer.regexToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ParserSupportTest {

    /**
     * Two distinct item types let children be matched by class.
     */
    private object RuleItem : ParseTreeNode.Item
    private object DeclarationItem : ParseTreeNode.Item

    @Test
    fun resultsAccumulateIssuesInOrder() {
        val ok: Result<Int, String> = Result.Succeeded(1, listOf("a"))
        // Issues add up in order: a from the success, then b and c from the failed step.
        val failed = ok.flatMap<Int> { Result.Failed(listOf("b", "c")) }
        assertTrue(failed is Result.Failed)
        assertEquals(listOf("a", "b", "c"), failed.issues)
        assertNull(failed.value)
        // Recovering with removingIssues gives a success holding the fallback value and no issues.
        assertEquals(Result.Succeeded(0, listOf<String>()), failed.recover(0, removingIssues = true))
        assertEquals(listOf("A", "B", "C"), failed.mapIssues { it.uppercase() }.issues)
        assertEquals(Result.Succeeded(2, listOf("a")), ok.map { it + 1 })
        // A failure with no issues must be rejected with an AssertionError; if it is accepted, the
        // IllegalStateException escapes the catch and fails the test.
        try {
            Result.Failed<Int, String>(emptyList())
            throw IllegalStateException("a failure without issues was accepted")
        } catch (expected: AssertionError) {
        }
    }

    @Test
    fun childrenReportWhatWasNotMatched() {
        val syntax = Syntax(emptyList())
        val rule = ParseTreeNode(RuleItem, syntax)
        val declaration = ParseTreeNode(DeclarationItem, syntax)
        val children = ParseTreeNodeChildren(listOf(rule, declaration))

        assertEquals(RuleItem, children.matchFirst(RuleItem::class)?.item)
        // Matching the rule leaves only the declaration unmatched; matching all declarations then
        // leaves nothing.
        assertEquals(listOf(declaration), children.unmatched())
        assertEquals(1, children.matchAll(DeclarationItem::class).size)
        assertEquals(emptyList<ParseTreeNode>(), children.unmatched())
    }

    @Test
    fun syntaxSpansTheTokensThatAreNotIgnored() {
        val space = regexToken("space", "\\s+", ignore = true)
        val word = regexToken("word", "[a-z]+")
        // Offsets: ab at 1, the newline and space at 3, cde at 5 to 7, and the trailing space at
        // 8. The space tokens are marked ignore.
        val matches = DefaultTokenizer(listOf(space, word)).tokenize(" ab\n cde ").toList()

        val syntax = Syntax(matches)
        assertEquals(1, syntax.startOffset)
        // offset 5 with length 3: the last character is at 7
        assertEquals(7, syntax.endOffset)
        // The location is the first kept token's row and column, both counted from 1, so offset 1
        // on the first line is column 2.
        assertEquals(Pair(1, 2), syntax.location)
    }
}
