package com.solletix.core.library.datacore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads the small JSON samples in src/test/resources/json into the API's JSON models. */
object JsonSamples {
    private val gson = Gson()

    fun gson(): Gson = gson

    fun text(name: String): String =
        JsonSamples::class.java.getResource("/json/$name")!!.readText()

    fun <T> read(name: String, type: Class<T>): T = gson.fromJson(text(name), type)

    fun <T> readList(name: String, type: Class<T>): List<T> =
        gson.fromJson(text(name), TypeToken.getParameterized(List::class.java, type).type)
}
