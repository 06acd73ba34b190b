/*
 * Gives typed access to a WebView and two SettingBar rows of activity_about_me. The inflate
 * overloads end in bind, which finds llInfo, llUser and webView by id below the root, in that
 * order, and throws for the first one missing. When all three exist, bind builds the binding
 * through the private constructor.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

/**
 * Binds the web view and the two agreement rows of activity_about_me.
 */
public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SettingBar, the class bind's lookup assigns it to; the ll prefix does not mean a
   * LinearLayout here.
   */
  @NonNull
  public final SettingBar llInfo;

  @NonNull
  public final SettingBar llUser;

  /**
   * The binding only holds the WebView; it loads nothing into it.
   */
  @NonNull
  public final WebView webView;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull SettingBar llInfo,
      @NonNull SettingBar llUser, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.llUser = llUser;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads return the result of bind, so a layout missing any of the three views fails at
   * inflation time.
   */
  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_info;
      SettingBar llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      SettingBar llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      // The id is spelled webView in camel case, unlike the snake_case ids above, so its constant
      // is R.id.webView.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAboutMeBinding((LinearLayout) rootView, llInfo, llUser, webView);
    }
    // Reached only when a lookup failed; id then holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
