/*
 * Bundles compiler identity, version, input path and a debug-emission flag into one immutable
 * value with structural equality.
 */
package unnamed

data class DebugInfo(
    val compilerId: String,

    val inputPath: String,

    val emitDebugInfo: Boolean,

    val compilerVersion: String
)
