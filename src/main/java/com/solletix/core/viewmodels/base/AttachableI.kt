package com.solletix.core.viewmodels.base

import io.reactivex.rxjava3.disposables.Disposable

/**
 * A view model slot that is either detached (only dependencies and model, no view model) or
 * attached to a view's bindings (a view model exists).
 */
interface AttachableI<D, M, B, VM> {
	val viewModel: VM?

	fun attach(bindings: B): AttachedI<D, M, B, VM>

	fun detach(): AttachableI<D, M, B, VM>

	interface DetachedI<D, M, B, VM> : AttachableI<D, M, B, VM> {
		override val viewModel: VM? get() = null
		override fun detach(): AttachableI<D, M, B, VM> = this
	}

	interface AttachedI<D, M, B, VM> : AttachableI<D, M, B, VM> {
		override val viewModel: VM

		/**
		 * Disposing it unbinds the view model from the view.
		 */
		val disposable: Disposable
	}
}
