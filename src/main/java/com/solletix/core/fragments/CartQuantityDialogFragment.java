/*
 * Dialog that presents the quantities of a cart line as a single-choice list. newInstance keeps
 * the change event in a field, and onCreate injects the factory and builds the view model from
 * that event. onCreateDialog builds the list from the view model's titles and preselected index.
 * If there is no view model, it closes at once.
 */
package com.solletix.core.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;

import javax.inject.Inject;

/**
 * Lets the customer pick a new quantity for a cart line. The line is handed over in memory, so a
 * dialog recreated without it (after a process restart) closes itself.
 */
public class CartQuantityDialogFragment extends DialogFragment {

  public static final String TAG = "CartQuantityDialogFragment";

  @Inject
  CartQuantityDialogViewModel.Factory viewModelFactory;

  /**
   * Held only in memory and never placed in the arguments, so it is null after recreation.
   */
  private ProductCartItemViewModel.ChangeQuantityEvent event;
  private CartQuantityDialogViewModel viewModel;

  public static CartQuantityDialogFragment newInstance(ProductCartItemViewModel.ChangeQuantityEvent event) {
    CartQuantityDialogFragment fragment = new CartQuantityDialogFragment();
    fragment.event = event;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SolletixApplication.getComponent().inject(this);
    if (this.event != null) {
      this.viewModel = this.viewModelFactory.create(this.event);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    if (this.viewModel == null) {
      // Turning off showsDialog keeps the placeholder dialog from appearing, while the @NonNull
      // contract is still met by returning the base dialog.
      setShowsDialog(false);
      dismissAllowingStateLoss();
      return super.onCreateDialog(savedInstanceState);
    }
    return new AlertDialog.Builder(requireContext())
        .setTitle(this.viewModel.getTitle())
        .setSingleChoiceItems(this.viewModel.getQuantityTitles(), this.viewModel.getSelectedIndex(), (dialog, which) -> {
          this.viewModel.onQuantitySelected(which);
          dialog.dismiss();
        })
        .create();
  }

  public CartQuantityDialogViewModel getViewModel() {
    return this.viewModel;
  }
}
