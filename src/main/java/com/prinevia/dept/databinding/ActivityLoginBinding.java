/*
 * Holds the views of the activity_login layout, whose root is a RelativeLayout, so getRoot and the
 * constructor use that type. inflate builds the tree and hands its root to bind, which resolves
 * eleven ids one after another, throws on the first absent one, and only then builds the binding
 * through the private constructor. Field types mix platform, AppCompat and library widgets, and
 * each lookup's declared type must match the class the layout uses for that id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.widget.view.CountdownView;
import com.prinevia.dept.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Declared as the platform EditText, while edPhone is a ShapeEditText; callers get only the
   * methods of each declared type.
   */
  @NonNull
  public final EditText edNum;

  @NonNull
  public final ShapeEditText edPhone;

  /**
   * Declared as a text view despite the ll prefix, like llUser; the lookup casts to
   * AppCompatTextView, so the layout must use a matching view under ll_info.
   */
  @NonNull
  public final AppCompatTextView llInfo;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final ShapeLinearLayout llTwo;

  @NonNull
  public final AppCompatTextView llUser;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvError;

  /**
   * A CountdownView, so the view under tv_send_code must be that class or a subclass for the
   * lookup cast to pass.
   */
  @NonNull
  public final CountdownView tvSendCode;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox checkbox, @NonNull EditText edNum, @NonNull ShapeEditText edPhone,
      @NonNull AppCompatTextView llInfo, @NonNull LinearLayout llOne,
      @NonNull ShapeLinearLayout llTwo, @NonNull AppCompatTextView llUser,
      @NonNull TitleBar titleBar, @NonNull TextView tvError, @NonNull CountdownView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.edNum = edNum;
    this.edPhone = edPhone;
    this.llInfo = llInfo;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llUser = llUser;
    this.titleBar = titleBar;
    this.tvError = tvError;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root itself; attaching
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup leaves this block with id set to the missing id, skipping the constructor
    // call.
    missingId: {
      // Order runs from btn_login to tv_send_code; if both checkbox and tv_error are missing, only
      // checkbox is reported.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      ShapeEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ll_info;
      AppCompatTextView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      ShapeLinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      AppCompatTextView llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      CountdownView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, checkbox, edNum, edPhone,
          llInfo, llOne, llTwo, llUser, titleBar, tvError, tvSendCode);
    }
    // Turns the numeric id into its resource name, such as one ending in id/ll_two, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
