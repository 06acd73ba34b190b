// Stand-in for the hjq base library's BaseAdapter (not served by any registry): only the members this app calls.
package com.hjq.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders inflate a layout id and report item clicks and child clicks by view id.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    protected OnItemClickListener mItemClickListener;
    private final SparseArray<OnChildClickListener> mChildClickListeners = new SparseArray<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Unlike the hjq library, which throws IllegalStateException when this or
     * setOnChildClickListener is called after the adapter is attached to a RecyclerView, this stub
     * accepts a listener at any time, so a test will not catch a listener that is set too late.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnChildClickListener(@IdRes int id, OnChildClickListener listener) {
        mChildClickListeners.put(id, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        BaseAdapter<?>.ViewHolder h = holder;
        // Listeners are set before onBindView, so a holder's own listeners win.
        if (mItemClickListener != null) {
            h.itemView.setOnClickListener(h.mClick);
        }
        for (int i = 0; i < mChildClickListeners.size(); i++) {
            View child = h.findViewById(mChildClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(h.mClick);
            }
        }
        h.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        private final View.OnClickListener mClick = v -> {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mRecyclerView, v, position);
                }
                return;
            }
            OnChildClickListener listener = mChildClickListeners.get(v.getId());
            if (listener != null) {
                listener.onChildClick(mRecyclerView, v, position);
            }
        };

        public ViewHolder(@LayoutRes int id) {
            this(LayoutInflater.from(BaseAdapter.this.mContext).inflate(id, BaseAdapter.this.mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        public View getItemView() {
            return itemView;
        }

        public abstract void onBindView(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
