package com.solletix.core.library.injection;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, in the form Glide's annotation processor gives it. The app has no
 * module of its own, so Glide's default setup is used.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * The singleton Glide instance, set up on first use.
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }
}
