/*
 * Holds a ViewModel's dependencies, model and bindings as constructor-supplied overrides.
 */
package com.solletix.core.viewmodels.base

abstract
class BaseViewModel<D, M, B>(
		override val dependencies: D,
		override val model: M,
		override val bindings: B
):
		ViewModel<D, M, B>
