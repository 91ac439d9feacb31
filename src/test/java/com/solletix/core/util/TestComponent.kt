package com.solletix.core.util

import com.solletix.core.SolletixApplication
import com.solletix.core.library.injection.ApplicationComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Puts a component in front of the application's own for one test: [inject] fills what it takes
 * (and answers true); everything else is injected by the real component.
 */
fun overrideComponent(inject: (Any) -> Boolean) {
    val field = SolletixApplication::class.java.getDeclaredField("component").apply { isAccessible = true }
    val real = field.get(null) as ApplicationComponent
    field.set(null, Proxy.newProxyInstance(ApplicationComponent::class.java.classLoader, arrayOf(ApplicationComponent::class.java)) { _, method, args ->
        if (method.name == "inject" && args?.size == 1 && inject(args[0])) null
        else try { method.invoke(real, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
    })
}
