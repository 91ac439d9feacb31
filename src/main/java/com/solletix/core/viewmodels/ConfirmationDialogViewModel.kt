package com.solletix.core.viewmodels

import androidx.annotation.StringRes
import com.solletix.core.library.resources.Resources
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog that asks the user to confirm, set up by a [Settings]; [onResult] tells whether the
 * user confirmed (true) or cancelled (false).
 */
class ConfirmationDialogViewModel(private val resources: Resources) {

    class Settings(
        /** Formatted into the message; null leaves the message as it is. */
        val messageArgument: String?,
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val negativeButton: Int,
        @StringRes val positiveButton: Int,
        val isDestructive: Boolean,
        val isCancelable: Boolean,
        val showsNegativeButton: Boolean
    )

    private val results = PublishSubject.create<Boolean>()

    fun confirm() = results.onNext(true)

    fun cancel() = results.onNext(false)

    fun onResult(): Observable<Boolean> = results
}
