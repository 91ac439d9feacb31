/*
 * Shows an alert dialog whose title, message and buttons come from Settings copied into the
 * fragment's arguments by newInstance, and reports the user's answer to an injected view model.
 * onCreate injects the view model and applies the cancelable flag. onCreateDialog reads the same
 * arguments back to build the dialog, so it can be rebuilt after the fragment is recreated.
 */
package com.solletix.core.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;

import javax.inject.Inject;

/**
 * Asks the user to confirm, as its {@link ConfirmationDialogViewModel.Settings} say. The positive
 * button confirms; the negative button, back or a tap outside (when cancelable) cancel.
 */
public class ConfirmationDialogFragment extends DialogFragment {

  public static final String TAG = "ConfirmationDialogFragment";

  /**
   * Argument keys shared by newInstance and the readers in onCreate and onCreateDialog.
   */
  private static final String ARG_MESSAGE_ARGUMENT = "message_argument";
  private static final String ARG_TITLE = "title";
  private static final String ARG_MESSAGE = "message";
  private static final String ARG_NEGATIVE = "negative_button";
  private static final String ARG_POSITIVE = "positive_button";
  private static final String ARG_DESTRUCTIVE = "destructive";
  private static final String ARG_CANCELABLE = "cancelable";
  private static final String ARG_SHOWS_NEGATIVE = "shows_negative_button";

  @Inject
  ConfirmationDialogViewModel viewModel;

  public static ConfirmationDialogFragment newInstance(ConfirmationDialogViewModel.Settings settings) {
    Bundle arguments = new Bundle();
    arguments.putString(ARG_MESSAGE_ARGUMENT, settings.getMessageArgument());
    // Title, message and button labels are stored as ints and used as string resource ids.
    arguments.putInt(ARG_TITLE, settings.getTitle());
    arguments.putInt(ARG_MESSAGE, settings.getMessage());
    arguments.putInt(ARG_NEGATIVE, settings.getNegativeButton());
    arguments.putInt(ARG_POSITIVE, settings.getPositiveButton());
    arguments.putBoolean(ARG_DESTRUCTIVE, settings.isDestructive());
    arguments.putBoolean(ARG_CANCELABLE, settings.isCancelable());
    arguments.putBoolean(ARG_SHOWS_NEGATIVE, settings.getShowsNegativeButton());
    ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SolletixApplication.getComponent().inject(this);
    // Defaults to cancelable when the key is absent.
    setCancelable(requireArguments().getBoolean(ARG_CANCELABLE, true));
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle arguments = requireArguments();
    // Null when Settings had no message argument; that selects the plain message over the
    // formatted one.
    String messageArgument = arguments.getString(ARG_MESSAGE_ARGUMENT);
    int message = arguments.getInt(ARG_MESSAGE);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
        .setTitle(arguments.getInt(ARG_TITLE))
        .setMessage(messageArgument == null ? getString(message) : getString(message, messageArgument))
        .setPositiveButton(arguments.getInt(ARG_POSITIVE), (dialog, which) -> this.viewModel.confirm());
    // Shown unless the flag is false; when hidden and not cancelable, the positive button is the
    // only way out.
    if (arguments.getBoolean(ARG_SHOWS_NEGATIVE, true)) {
      builder.setNegativeButton(arguments.getInt(ARG_NEGATIVE), (dialog, which) -> this.viewModel.cancel());
    }
    return builder.create();
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    super.onCancel(dialog);
    // Back and outside taps reach the view model here; the negative button dismisses rather than
    // cancels, so it does not also pass through this method.
    this.viewModel.cancel();
  }

  public ConfirmationDialogViewModel getViewModel() {
    return this.viewModel;
  }
}
