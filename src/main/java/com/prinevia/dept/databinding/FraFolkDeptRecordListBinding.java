/*
 * Holds typed references into the fra_folk_dept_record_list layout: a LinearLayout for the empty
 * state, a RecyclerView and a ShapeTextView, rooted at a ConstraintLayout. Callers get an instance
 * from either inflate overload, or from bind on an existing tree. bind checks the three ids in
 * order and throws on the first one that is absent.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.prinevia.dept.R;

public final class FraFolkDeptRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ShapeTextView tvApplyFor;

  private FraFolkDeptRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycle,
      @NonNull ShapeTextView tvApplyFor) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recycle = recycle;
    this.tvApplyFor = tvApplyFor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraFolkDeptRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraFolkDeptRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fra_folk_dept_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraFolkDeptRecordListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing, and ll_empty is checked
      // first.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_apply_for;
      ShapeTextView tvApplyFor = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFor == null) {
        break missingId;
      }

      // The cast to ConstraintLayout only succeeds if the layout's top element is one. Any other
      // root type throws ClassCastException even when every child was found.
      return new FraFolkDeptRecordListBinding((ConstraintLayout) rootView, llEmpty, recycle,
          tvApplyFor);
    }
    // Reached only through a break, so id names the first failing lookup. For example, with
    // ll_empty and recycle found but tv_apply_for absent, the message ends in the resource name of
    // tv_apply_for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
