/*
 * Gives typed access to a tab list, a title bar and a pager in the activity_dept_record layout.
 * The inflate overloads build the tree and pass its root to bind, which resolves rv_tab, title_bar
 * and vp_pager in that order. It either constructs the binding with all three views or throws a
 * NullPointerException naming the first missing id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityDeptRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvTab is a RecyclerView and vpPager a ViewPager; this class holds both but sets up no link
   * between them.
   */
  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpPager;

  private ActivityDeptRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTab,
      @NonNull TitleBar titleBar, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.titleBar = titleBar;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is what bind receives;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dept_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeptRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing rv_tab is reported before the other two are even looked up.
    missingId: {
      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDeptRecordBinding((LinearLayout) rootView, rvTab, titleBar, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
