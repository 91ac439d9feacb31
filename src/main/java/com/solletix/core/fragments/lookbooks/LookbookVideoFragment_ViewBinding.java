/*
 * Looks up six views of a LookbookVideoFragment by id under the given root, with one typed lookup
 * per field, and clears them all in unbind. Each lookup throws if the id is absent or the view is
 * not of the expected class, naming the field in the message, so a mismatched layout fails when
 * the binding is built. unbind nulls target first, so calling it a second time throws.
 */
package com.solletix.core.fragments.lookbooks;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.solletix.core.R;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.views.lookbooks.LookbookVideoProductDrawerView;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.lookbooks.MuteButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a LookbookVideoFragment, as ButterKnife would generate it for its @BindView fields.
 */
public class LookbookVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null after unbind; unbind checks it to detect a repeated call.
   */
  private LookbookVideoFragment target;

  @UiThread
  public LookbookVideoFragment_ViewBinding(LookbookVideoFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menuBackButton = Utils.findRequiredViewAsType(source, R.id.menu_back_button, "field 'menuBackButton'", FrameLayout.class);
    // The view with this id must be ExoPlayer's SimpleExoPlayerView or a subclass of it, or the
    // lookup throws.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SimpleExoPlayerView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", LookbookVideoView.class);
    target.productDrawer = Utils.findRequiredViewAsType(source, R.id.product_drawer, "field 'productDrawer'", LookbookVideoProductDrawerView.class);
    target.muteButton = Utils.findRequiredViewAsType(source, R.id.mute_button, "field 'muteButton'", MuteButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookbookVideoFragment target = this.target;
    // Reaching this line means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references into the view tree, and any later code that
    // reads these fields finds null.
    target.toolbar = null;
    target.menuBackButton = null;
    target.playerView = null;
    target.videoView = null;
    target.productDrawer = null;
    target.muteButton = null;
  }
}
