package com.solletix.core.viewmodels.base

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Attachables whose view model is made by a factory from (dependencies, model, bindings). The
 * type parameters are erased to Any so that callers can hold them without naming the bindings.
 */
object AnyAttachable {

	class Detached<D, M, B, VM : ViewModel<D, M, B>>(
			val dependencies: D,
			val model: M,
			val factory: (D, M, B) -> VM
	) : AttachableI.DetachedI<Any, Any, Any, VM> {

		@Suppress("UNCHECKED_CAST")
		override fun attach(bindings: Any): AttachableI.AttachedI<Any, Any, Any, VM> =
				Attached(dependencies, factory(dependencies, model, bindings as B), factory)
	}

	class Attached<D, M, B, VM : ViewModel<D, M, B>>(
			val dependencies: D,
			override val viewModel: VM,
			val factory: (D, M, B) -> VM
	) : AttachableI.AttachedI<Any, Any, Any, VM> {

		private var unboundModel: M? = null

		override val disposable: Disposable = Disposable.fromAction { unboundModel = viewModel.unbind() }

		override fun attach(bindings: Any): AttachableI.AttachedI<Any, Any, Any, VM> = detach().attach(bindings)

		override fun detach(): Detached<D, M, B, VM> {
			disposable.dispose()
			@Suppress("UNCHECKED_CAST")
			return Detached(dependencies, unboundModel as M, factory)
		}
	}
}
