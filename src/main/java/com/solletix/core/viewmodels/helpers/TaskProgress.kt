package com.solletix.core.viewmodels.helpers

/**
 * Where a task a screen submits stands: started, under way with a progress value of type [P],
 * done with a result of type [R], or failed.
 */
sealed class TaskProgress<out P, out R> {
    /**
     * The name analytics knows the stage by: the name of its kind, e.g. "DONE".
     */
    val analyticsDescription: String
        get() = javaClass.simpleName

    object STARTED : TaskProgress<Nothing, Nothing>()
    data class IN_PROGRESS<out P>(val progress: P) : TaskProgress<P, Nothing>()
    data class DONE<out R>(val result: R) : TaskProgress<Nothing, R>()
    data class FAILURE(val error: Throwable) : TaskProgress<Nothing, Nothing>()
}
