/*
 * Shows a growing list of tab titles and keeps one selected index, so each row's bind paints the
 * selected title dark and the rest light. The constructor registers the adapter as its own click
 * listener, so every tap lands in onItemClick. There the OnTabListener's answer decides whether
 * setSelectedPosition moves the highlight and rebinds all rows. When attached to a RecyclerView
 * that has no layout manager yet, it installs a horizontal LinearLayoutManager so the titles lie
 * in one row.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;

import java.util.ArrayList;

/**
 * Tab strip: one title per tab, the selected one highlighted. A tap asks OnTabListener and selects
 * the tab when it returns true.
 */
public class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    /**
     * Opaque ARGB colours: the top byte FF is full alpha, so the title text is never see-through.
     */
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_UNSELECTED = 0xFF999999;

    /**
     * Starts at 0, so the first title added shows as selected before any tap. Any int is accepted,
     * and an index with no row simply highlights nothing.
     */
    private int mSelectedPosition;
    private OnTabListener mListener;

    public TabAdapter(Context context) {
        super(context);
        // An empty list rather than null, so addItem can append through getData() without a null
        // check.
        setData(new ArrayList<>());
        setOnItemClickListener(this);
    }

    public void addItem(String title) {
        getData().add(title);
        // After the append, getCount() - 1 is the new row's index; for example, a third title
        // lands at position 2, and only that row is inserted.
        notifyItemInserted(getCount() - 1);
    }

    public void setSelectedPosition(int position) {
        // Reselecting the current tab returns early and skips a full rebind.
        if (mSelectedPosition == position) {
            return;
        }
        mSelectedPosition = position;
        // Both the old and the new highlighted rows must repaint, so every row is rebound rather
        // than only one.
        notifyDataSetChanged();
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // With no listener, or when it returns false, the tap leaves the selection as it was.
        if (mListener != null && mListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A layout manager already set in XML or by the caller is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView mTitleView;

        private ViewHolder() {
            super(R.layout.tab_item_design);
            mTitleView = findViewById(R.id.tv_tab_design_title);
        }

        @Override
        public void onBindView(int position) {
            mTitleView.setText(getItem(position));
            mTitleView.setTextColor(position == mSelectedPosition ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    public interface OnTabListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
