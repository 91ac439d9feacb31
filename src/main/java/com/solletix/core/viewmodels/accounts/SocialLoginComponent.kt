/*
 * Builds a grid of social login buttons from button states and maps their clicks back to spec ids.
 * Each button is registered in the ChildMap under buttonId, which adds a fixed prefix to the spec
 * id. clicks reverses this with idFromButton, so the two must keep using the same prefix. Button
 * layout defaults to a minimum height of 44; the section layout defaults to LINE.
 */
package com.solletix.core.viewmodels.accounts

import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.GridLayoutComponent
import com.solletix.core.library.components.specs.LoaderButtonComponent
import com.solletix.core.library.components.views.ComponentHostViewEvents
import com.solletix.core.library.reactive.helpers.filterPresent
import com.solletix.core.library.resources.Resources
import com.solletix.core.ui.LoaderButton
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * Social Login Button components for Accounts screens.
 */
interface SocialLoginComponent {
    companion object {
        /**
         * Given list of buttons states, creates the App-agnostic (Facebook vs. Google, etc.) bundle of social login
         * buttons in a grid, including layout and theming.
         */
        fun createSocialLoginSection(
            m: ChildMap,
            r: Resources,
            loginStates: List<SocialLoginViewModel.LoginButtonState>,
            layout: ComponentLayout = ComponentLayout.LINE
        ): Component<*, *> {
            // One button per state, in input order, with a columnSize of 2; an empty list gives a
            // grid with no children.
            return GridLayoutComponent(
                layout,
                loginStates.map { ls ->
                    createSocialLoginButton(ls, m, r)
                }.toTypedArray(),
                columnSize = 2,
                null
            )
        }

        /**
         * Given a [SocialLoginViewModel.LoginButtonState] creates the [LoaderButtonComponent] agnostic of the which
         * social platform it might be.
         */
        fun createSocialLoginButton(
            it: SocialLoginViewModel.LoginButtonState,
            m: ChildMap,
            r: Resources,
            layout: ComponentLayout = defaultButtonLayout
        ): LoaderButtonComponent {
            // Only the LOADING type takes the first branch; every other result type gets the full
            // label and icon.
            return when (it.resultInfo.type) {
                LoaderButton.ResultInfo.Type.LOADING -> {
                    // While loading, the label is empty and there is no icon, so only the result
                    // info sets what the button shows; no resources are read.
                    m.set(
                        buttonId(it.spec.id),
                        LoaderButtonComponent(
                            id = buttonId(it.spec.id),
                            labelText = "",
                            isEnabled = true,
                            resultInfo = it.resultInfo,
                            layout = layout,
                            iconDrawable = null,
                            isHidden = false,
                            themingSelector = it.spec.themingSelector
                        )
                    )
                }
                else -> {
                    // Title and icon are looked up through Resources on each call, so the spec's
                    // title and iconRes must resolve.
                    m.set(
                        buttonId(it.spec.id),
                        LoaderButtonComponent(
                            id = buttonId(it.spec.id),
                            labelText = r.getString(it.spec.title),
                            isEnabled = true,
                            resultInfo = it.resultInfo,
                            layout = layout,
                            iconDrawable = r.getDrawable(it.spec.iconRes),
                            isHidden = false,
                            themingSelector = it.spec.themingSelector
                        )
                    )
                }
            }
        }

        /**
         * Returns Observable of the spec IDs of the social login buttons that triggered click events.
         */
        fun clicks(events: ComponentHostViewEvents): Observable<String> {
            // Each event pairs a component id with an event; non-click events and ids without the
            // prefix become empty and are dropped by filterPresent.
            return events.events(true)
                .map { pairs ->
                    if (pairs.second === ComponentEvent.OnClick) {
                        // The event is compared by identity, so only the OnClick instance itself
                        // matches.
                        idFromButton(pairs.first)
                    } else {
                        Optional.empty()
                    }
                }
                .filterPresent()
        }

        /**
         * For example, spec id "google" becomes "SocialLoginComponent::button_google".
         */
        fun buttonId(specId: String): String {
            return "$socialLoginButtonIdPrefix$specId"
        }

        internal fun idFromButton(buttonId: String): Optional<String> {
            // contains matches the prefix anywhere in the id, and replace removes every
            // occurrence, so "SocialLoginComponent::button_google" gives "google".
            return if (buttonId.contains(socialLoginButtonIdPrefix)) {
                Optional.of(buttonId.replace(socialLoginButtonIdPrefix, ""))
            } else {
                Optional.empty()
            }
        }

        private val defaultButtonLayout = ComponentLayout.b().setMinimumHeight(44).build()

        /**
         * Shared by buttonId and idFromButton; changing it changes the ids registered in the
         * ChildMap.
         */
        private const val socialLoginButtonIdPrefix = "SocialLoginComponent::button_"
    }
}
