/*
 * Stand-in for com.hjq.base.BaseDialog (not served by any registry): only the members this app calls.
 */
package com.hjq.base;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 *    desc   : 对话框，由 Builder 设置布局、位置、动画和按键监听
 */
public class BaseDialog extends AppCompatDialog {

    /** 从底部弹出 */
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
    /** 缩放弹出 */
    public static final int ANIM_IOS = android.R.style.Animation_Dialog;

    public BaseDialog(Context context) {
        super(context);
    }

    public interface OnKeyListener {
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private OnKeyListener mOnKeyListener;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public B setContentView(int layoutId) {
            // A layout is inflated here with no check, and create() passes a null content view
            // straight on when no layout was set; as far as is known, the hjq library's Builder
            // throws in create() when no content view was given.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setOnKeyListener(OnKeyListener listener) {
            mOnKeyListener = listener;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mOnKeyListener != null) {
                mDialog.setOnKeyListener((dialog, keyCode, event) -> mOnKeyListener.onKey(mDialog, event));
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = mGravity;
                params.windowAnimations = mAnimStyle;
                window.setAttributes(params);
                if (mGravity == Gravity.BOTTOM) {
                    // 底部弹出的对话框铺满宽度
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
            return mDialog;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public void show() {
            create().show();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }
    }
}
