/*
 * Holds either a parsed value or a failure, plus a list of issues that is carried through every
 * transformation. Succeeded may hold issues as warnings, while Failed must hold at least one. map
 * and flatMap run their transform only on success, and they concatenate issues so none are lost.
 */
package com.sydevia.hcss.parsing

sealed class Result<out T, I> {
    open val value: T?
        get() = when (this) {
            is Succeeded -> _value
            is Failed -> null
        }
    abstract val issues: List<I>

    data class Succeeded<T, I>(internal val _value: T, override val issues: List<I> = listOf()) : Result<T, I>() {
        override val value: T
            get() = _value
    }

    data class Failed<T, I>(override val issues: List<I>) : Result<T, I>() {

        init {
            if (issues.isEmpty()) throw AssertionError("Failed needs at least one issue")
        }
    }

    fun <R> map(transform: (T) -> R): Result<R, I> = when (this) {
        is Succeeded -> Succeeded(transform(value), issues)
        is Failed -> Failed(issues)
    }

    /**
     * This result's issues come first, then the inner result's issues. For example, a success with
     * issue A whose transform fails with B yields Failed [A, B].
     */
    fun <R> flatMap(transform: (T) -> Result<R, I>): Result<R, I> = when (this) {
        is Succeeded -> when(val r = transform(value)) {
            is Succeeded -> Succeeded(r.value, issues + r.issues)
            is Failed -> Failed(issues + r.issues)
        }
        is Failed -> Failed(issues)
    }

    fun <J> mapIssues(transform: (I) -> J): Result<T, J> = when (this) {
        is Succeeded -> Succeeded(value, issues.map(transform))
        is Failed -> Failed(issues.map(transform))
    }

    fun mapFailure(transform: (List<I>) -> List<I>): Result<T, I> = when (this) {
        is Succeeded -> Succeeded(value, issues)
        is Failed -> Failed(transform(issues))
    }

    /**
     * Turns a failure into a success that holds the fallback value. removingIssues clears the
     * issue list in both cases.
     */
    fun recover(value: @UnsafeVariance T, removingIssues: Boolean): Result<T, I> = when (this) {
        is Succeeded -> Succeeded(this.value, if (removingIssues) listOf() else this.issues)
        is Failed -> Succeeded(value, if (removingIssues) listOf() else this.issues)
    }

    fun addingIssues(issues: List<I>): Result<T, I> = when (this) {
        is Succeeded -> Succeeded(value, this.issues + issues)
        is Failed -> Failed(this.issues + issues)
    }
}
