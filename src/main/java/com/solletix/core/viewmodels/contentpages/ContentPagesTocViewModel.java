/*
 * Backs a table-of-contents screen for one content page and exposes its form component and
 * navigation requests. The Model takes the page item from the fragment arguments along with a
 * bottom inset in dp. The constructor asks the list view model for that item's stream and maps
 * each emission to a ContentPagesTocComponent. It shares the result through replay(1).refCount(),
 * so component() and navigationRequests() reuse one upstream subscription and a new subscriber
 * gets the latest component at once. Navigation requests merge back presses from the host view
 * with item clicks on the current component; the lifecycle callbacks do nothing and no focus is
 * ever requested.
 */
package com.solletix.core.viewmodels.contentpages;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.jsonmodels.Content_page_item;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.ComponentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentPagesNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ContentPagesTocViewModel extends BaseViewModel<ContentPagesTocViewModel.Dependencies, ContentPagesTocViewModel.Model, ContentPagesTocViewModel.Bindings>
    implements FragmentViewModel, ComponentViewModel<ContentPagesTocComponent> {

  private final Observable<ContentPagesTocComponent> components;

  public static class Dependencies extends ContentPagesViewModelFactory {
    public final ContentPagesListViewModel listViewModel;
    public final Context context;

    @Inject
    public Dependencies(ContentPagesListViewModel listViewModel, Context context) {
      this.listViewModel = listViewModel;
      this.context = context;
    }
  }

  public static class Model {
    private final Content_page_item item;
    private final int bottomInsetDp;

    public Model(Bundle arguments, int bottomInsetDp) {
      // The page item is read once from the arguments bundle and stays fixed for this model's
      // lifetime.
      item = ContentPagesViewModelFactory.item(arguments);
      this.bottomInsetDp = bottomInsetDp;
    }
  }

  public static class Bindings {
    public final FormComponentHostView<?> view;

    public Bindings(FormComponentHostView<?> view) {
      this.view = view;
    }
  }

  public ContentPagesTocViewModel(Dependencies dependencies, Model model, Bindings bindings, Function1<? super Disposable, Unit> disposable) {
    super(dependencies, model, bindings);

    // replay(1) keeps only the newest component for late subscribers, and refCount() holds the
    // upstream subscription open only while at least one observer is subscribed.
    components = dependencies.listViewModel.getContentPageItem(model.item).map(item ->
        ContentPagesTocComponent.Companion.create(item, model.bottomInsetDp)).replay(1).refCount();
  }

  @Override
  public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    // nothing to do here
  }

  @Override
  public Model unbind() {
    // The model holds only the item and inset fixed at construction, so it is handed back
    // unchanged, with no state written into it.
    return getModel();
  }

  @Override
  public Observable<NavigationRequest> navigationRequests() {
    return Observable.merge(
        ContentPagesTocComponent.Companion.getNavigationItemClicks(getBindings().view).map(item -> (NavigationRequest)BackRequest.INSTANCE),
        components.switchMap(cp -> cp.itemClicks(getBindings().view)).map(ContentPagesNavigationRequest::create));
  }

  @Override
  public Observable<ContentPagesTocComponent> component() {
    return components;
  }

  @Override
  public Observable<Optional<String>> focusRequests() {
    // Nothing on this screen asks for input focus, so the stream completes without emitting.
    return Observable.empty();
  }

  @Override
  public void onPause() {
    // nothing to do here
  }

  @Override
  public void onResume() {
    // nothing to do here
  }
}
