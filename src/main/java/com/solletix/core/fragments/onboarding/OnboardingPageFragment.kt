package com.solletix.core.fragments.onboarding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Button
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * What the onboarding pages share: the view model made once the page is injected, handed on while
 * the view lives; the page's bindings live as long as its view; the page tells it is seen each
 * time it comes into sight; a screen the view model asks for (account creation) is shown over the
 * page.
 */
abstract class OnboardingPageFragment<VM : FragmentViewModel> : Fragment(), HasFragmentViewModel {

    protected lateinit var viewModel: VM
    private val viewModels = BehaviorSubject.createDefault(Optional.empty<VM>())

    /** The screen shown over the page, once there is one. */
    protected val slideOverFragments = BehaviorSubject.createDefault(Optional.empty<FragmentInterface>())
    private var disposables: Disposable? = null

    /** Injects the page and makes its view model. */
    protected abstract fun createViewModel(): VM

    /** Binds the page's views to the view model; what it returns is disposed with the view. */
    protected abstract fun bind(view: View): Disposable

    /** Tells the page is seen. */
    protected abstract fun onAppear()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables = bind(view)
        viewModels.onNext(Optional.of(viewModel))
    }

    /** Shows the icon, title and message of a plain page. */
    protected fun showTexts(view: View, icon: Drawable?, title: String, message: String) {
        view.findViewById<ImageView>(R.id.onboarding_icon).setImageDrawable(icon)
        val titleView = view.findViewById<TextView>(R.id.onboarding_title)
        val messageView = view.findViewById<TextView>(R.id.onboarding_message)
        titleView.text = title
        messageView.text = message
        ThemingUtils.style(titleView).c(R.string.theme_identifier_class_h2)
        ThemingUtils.style(messageView).c(R.string.theme_identifier_class_paragraph)
    }

    /** The page's yes and no buttons, titled and styled; the view is then themed. */
    protected fun answerButtons(view: View, yesTitle: String, noTitle: String): Pair<Button, Button> {
        val yes = view.findViewById<Button>(R.id.onboarding_yes_button)
        val no = view.findViewById<Button>(R.id.onboarding_no_button)
        yes.setText(yesTitle)
        no.setText(noTitle)
        ThemingUtils.style(yes).c(R.string.theme_identifier_class_button1_1)
        ThemingUtils.style(no).c(R.string.theme_identifier_class_button2_2)
        ThemingUtils.setNeedsTheme(view)
        return yes to no
    }

    /** Shows each of [fragments] over the page and hands it on. */
    protected fun showOverPage(fragments: Observable<FragmentInterface>): Disposable =
        fragments.subscribe { fragment ->
            childFragmentManager.beginTransaction()
                .replace(R.id.onboarding_slide_over, fragment.asFragment())
                .commit()
            slideOverFragments.onNext(Optional.of(fragment))
        }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onAppear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onAppear()
    }

    override fun onDestroyView() {
        viewModels.onNext(Optional.empty())
        disposables?.dispose()
        disposables = null
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<VM>> = viewModels
}
