/*
 * Keeps the current attachable in a BehaviorSubject, so new subscribers get the latest view model
 * at once and again on every change. create sets the held attachable. attach and detach call into
 * it and emit whatever those calls return, replacing it. The casts widen type parameters so one
 * subject can hold any attachable.
 */
package com.solletix.core.viewmodels.base

import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class VarAttachable<VM: ViewModel<*, *, *>>
{
	private val subject = BehaviorSubject.create<AttachableI<Any?, Any?, Any, VM>>()

	val viewModel: Observable<Optional<out VM>> get() =
		subject.map { Optional.ofNullable(it.viewModel) }

	val value get() = subject.value?.viewModel

	@Suppress("UNCHECKED_CAST")
	fun create(attachable: AttachableI<*, *, Any, VM>)
	{
		subject.onNext(attachable as AttachableI<Any?, Any?, Any, VM>)
	}

	@Suppress("UNCHECKED_CAST")
	fun attach(bindings: Any): Pair<VM, Disposable>?
	{
		// Returns null before create has been called. Otherwise the attached result is emitted to
		// subscribers before its view model and disposable are returned.
		return subject.value?.attach(bindings)?.also { subject.onNext(it as AttachableI<Any?, Any?, Any, VM>) }
				?.let { attachable -> Pair(attachable.viewModel, attachable.disposable) }
	}

	fun detach()
	{
		subject.value?.detach()?.also { subject.onNext(it) }
	}
}
