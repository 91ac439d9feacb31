package com.solletix.core.viewmodels.onboarding

import com.solletix.core.library.preferences.Preferences
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * What the onboarding pages with a yes and a no button share: the clicks as bound, each tracked
 * once however many subscribers there are, and either answer storing 1 under [answeredKeys] so the
 * page does not come again. Unbound, the clicks are empty.
 */
abstract class OnboardingAnswersViewModel(
    private val preferences: Preferences,
    private val answeredKeys: List<String>
) : FragmentViewModel {

    protected var yesClicks: Observable<Unit> = Observable.empty()
        private set
    protected var noClicks: Observable<Unit> = Observable.empty()
        private set

    /** Tells the analytics that the page is seen. */
    abstract fun onAppear()

    /** Keeps the clicks, tracked by [trackYes] and [trackNo]; disposing the result unbinds them and runs [unbind]. */
    protected fun bindAnswers(
        yes: Observable<Unit>, trackYes: () -> Unit,
        no: Observable<Unit>, trackNo: () -> Unit,
        unbind: () -> Unit
    ): Disposable {
        yesClicks = yes.doOnNext { trackYes(); markAnswered() }.share()
        noClicks = no.doOnNext { trackNo(); markAnswered() }.share()
        return Disposable.fromAction {
            yesClicks = Observable.empty()
            noClicks = Observable.empty()
            unbind()
        }
    }

    private fun markAnswered() = answeredKeys.forEach { preferences.putInt(it, 1) }
}
