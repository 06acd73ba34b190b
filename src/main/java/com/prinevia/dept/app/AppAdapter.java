/*
 * Holds the item list behind BaseAdapter's rows; getItemCount delegates to getCount, which treats
 * a null list as empty. setData, addData and removeItem each change the list and then call
 * notifyDataSetChanged, so every row rebinds after any edit.
 */
package com.prinevia.dept.app;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of items.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mDataSet;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        // A null list counts as zero rows, so nothing is drawn before setData.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public T getItem(int position) {
        // Throws if the list is null or the position lies outside it.
        return mDataSet.get(position);
    }

    /** Replaces the list; null leaves it empty. */
    public void setData(List<T> data) {
        // Stores the caller's list itself, so later edits made through getData appear only after a
        // notify.
        mDataSet = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public void addData(List<T> data) {
        // Null or empty input returns early, so no rebind is triggered.
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Shifts later items down by one; for example, removing 1 from [a, b, c] leaves [a, c].
        mDataSet.remove(position);
        notifyDataSetChanged();
    }

    public abstract class ViewHolder extends BaseAdapter<?>.ViewHolder {

        public ViewHolder(@LayoutRes int id) {
            super(id);
        }
    }
}
