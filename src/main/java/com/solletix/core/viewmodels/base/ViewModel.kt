package com.solletix.core.viewmodels.base

/**
 * A view model built from its dependencies, its model (the state that outlives a view) and the
 * bindings of the view it is attached to.
 */
interface ViewModel<D, M, B> {
	val dependencies: D
	val model: M
	val bindings: B

	/**
	 * Called when the view goes away; returns the model to build the next view model from.
	 */
	fun unbind(): M = model
}
