/*
 * Gives an address list screen typed access to its RecyclerView, an empty-state LinearLayout and
 * an add button in activity_address. Both inflate overloads end in bind, which looks up all three
 * by id below the root and throws for the first one missing. The binding holds the list and the
 * empty view side by side and sets no visibility, so which of them shows is up to the caller.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Binds the address list, its empty view and the add button of activity_address.
 */
public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Arrives with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView recycleAddress;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycleAddress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llEmpty = llEmpty;
    this.recycleAddress = recycleAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until it
   * is added to a container.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Example: with btn_add and ll_empty present but recycle_address absent, the block is left
      // here with id = R.id.recycle_address.
      id = R.id.recycle_address;
      RecyclerView recycleAddress = ViewBindings.findChildViewById(rootView, id);
      if (recycleAddress == null) {
        break missingId;
      }

      return new ActivityAddressBinding((LinearLayout) rootView, btnAdd, llEmpty, recycleAddress);
    }
    // Runs only on the failure path; id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
