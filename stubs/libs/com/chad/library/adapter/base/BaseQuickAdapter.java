package com.chad.library.adapter.base;

// Stands in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: a RecyclerView adapter that
// inflates one row layout and hands each row to convert(); the members the app calls only.

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return isShowEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowEmpty() ? EMPTY_VIEW : super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            ViewGroup old = (ViewGroup) mEmptyLayout.getParent();
            if (old != null) old.removeView(mEmptyLayout);
            return (K) new BaseViewHolder(mEmptyLayout);
        }
        // This is always a plain BaseViewHolder cast to K, while the library creates an instance
        // of the K subclass itself. A K other than BaseViewHolder therefore fails with a
        // ClassCastException where the holder is used as that subclass.
        final K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.setAdapter(this);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) convert(holder, mData.get(position));
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(mData.size(), java.util.Collections.singletonList(data));
    }

    public void addData(Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    public void addData(int position, Collection<? extends T> newData) {
        boolean wasEmpty = isShowEmpty();
        mData.addAll(position, newData);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(position, newData.size());
    }

    /**
     * Only the removed row is notified. The library also sends notifyItemRangeChanged for the rows
     * after it, so here those rows keep their old binding until something else rebinds them.
     */
    public void remove(int position) {
        mData.remove(position);
        if (isShowEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(position);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        ViewGroup old = (ViewGroup) emptyView.getParent();
        if (old != null) old.removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    private boolean isShowEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    // Load more: the app never registers a RequestLoadMoreListener, so no load-more row exists
    // and these calls change nothing (paging is driven by the refresh layout).
    public void loadMoreComplete() {
    }

    public void loadMoreEnd() {
    }

    public void loadMoreEnd(boolean gone) {
    }

    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
