package com.solletix.core.util

import java.lang.reflect.Field
import java.lang.reflect.Proxy

/**
 * An instance made without running a constructor, for a part the test never calls; for an
 * interface, one whose every call answers null.
 */
inline fun <reified T> bare(): T {
    if (T::class.java.isInterface) {
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    }
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    return unsafe.allocateInstance(T::class.java) as T
}

/** The field [name] of this object, private or not, declared by its class or a superclass. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.field(name: String): T = declaredField(name).get(this) as T

/** Sets the field [name] of this object, as [field] finds it. */
fun Any.setField(name: String, value: Any?) = declaredField(name).set(this, value)

private fun Any.declaredField(name: String): Field {
    var type: Class<*>? = javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }
        type = type.superclass
    }
    error("no field $name")
}
