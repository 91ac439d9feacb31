/*
 * Turns any enum case into its JSON text by looking up the enum class's kotlinx serializer at
 * runtime, giving the case's quoted serial name.
 */
package com.sydevia.hcss.parsing

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal object EnumCaseEncoder : Function1<Enum<*>, CharSequence> {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    override fun invoke(it: Enum<*>): CharSequence = Json.encodeToString(
            it.javaClass.kotlin.serializer() as KSerializer<Enum<*>>,
            it
    )
}
