package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

/** Intermediate Representation. Pure, serializable data — no platform code. */
object IR {

    const val VERSION = "1.0.0"

    // ── Values ───────────────────────────────────────────────────────────────

    @Serializable
    sealed class AnyValue {
        /**
         * Nested classes named Int and Float shadow the built-in types, so kotlin.Int and
         * kotlin.Float are spelled out.
         */
        @Serializable data class Int(val int: kotlin.Int) : AnyValue()
        @Serializable data class Float(val float: kotlin.Float) : AnyValue()
        @Serializable data class Color(val color: IR.Color) : AnyValue()
    }

}
