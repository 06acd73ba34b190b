/*
 * Gives an address form typed access to its four text fields, one check box and a commit button in
 * activity_add_address. Both inflate overloads end in bind. bind looks the six views up by id
 * below the root and throws for the first one missing; otherwise it hands them to the private
 * constructor. Fields are final, so a binding always points at the views of the tree it was built
 * from.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Binds the address form of activity_add_address, under a LinearLayout root.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * Looked up as R.id.checkbox; the binding neither reads nor sets its checked state.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatEditText etAddress;

  /**
   * Bound from R.id.et_delite_address; the field name follows that id.
   */
  @NonNull
  public final AppCompatEditText etDeliteAddress;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Private, so bind is the only way in; the four AppCompatEditText parameters share a type, so
   * argument order alone decides which field gets which view.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etDeliteAddress,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhone) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etDeliteAddress = etDeliteAddress;
    this.etName = etName;
    this.etPhone = etPhone;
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
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose descendants carry all six ids; otherwise bind
   * throws.
   */
  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Example: if et_address is missing, the first two lookups pass and the block is left with
      // id = R.id.et_address, whatever else is also absent.
      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_delite_address;
      AppCompatEditText etDeliteAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDeliteAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root of another type then fails with
      // ClassCastException.
      return new ActivityAddAddressBinding((LinearLayout) rootView, btnCommit, checkbox, etAddress,
          etDeliteAddress, etName, etPhone);
    }
    // Reached only on failure, turning id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
