// Stands in for BaseRecyclerViewAdapterHelper 4.0.x's BaseQuickAdapter: a RecyclerView adapter over a list of items with item click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface OnItemClickListener<T> {
        void onClick(BaseQuickAdapter<T, ?> adapter, View view, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onLongClick(BaseQuickAdapter<T, ?> adapter, View view, int position);
    }

    private List<T> items = Collections.emptyList();
    private OnItemClickListener<T> onItemClick;
    private OnItemLongClickListener<T> onItemLongClick;
    private Context context;

    protected abstract VH onCreateViewHolder(Context context, ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, int position, T item);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        VH holder = onCreateViewHolder(context, parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onItemClick != null && p != RecyclerView.NO_POSITION) onItemClick.onClick(this, v, p);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            return onItemLongClick != null && p != RecyclerView.NO_POSITION && onItemLongClick.onLongClick(this, v, p);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is null until the first view holder is created, and it then holds the parent's context.
     * The library's adapter reads the context of the attached RecyclerView instead.
     */
    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void submitList(List<T> list) {
        items = list == null ? Collections.emptyList() : list;
        notifyDataSetChanged();
    }

    private List<T> mutableItems() {
        if (!(items instanceof ArrayList)) items = new ArrayList<>(items);
        return items;
    }

    public void addAll(Collection<? extends T> collection) {
        int start = items.size();
        mutableItems().addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    public void removeAt(int position) {
        mutableItems().remove(position);
        notifyItemRemoved(position);
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        onItemLongClick = listener;
    }
}
