/*
 * Wraps another RecyclerView adapter and forwards every count, view-type, create and bind call to
 * it, so the list shows the wrapped rows at the same positions. The constructor registers an
 * observer on the wrapped adapter that raises each of its change notifications again on this
 * adapter, which keeps a RecyclerView holding the wrapper in step with the data. The builder
 * accepts ad parameters but keeps only the content adapter.
 */
package com.evratra.cricbuzz.cricketline.nebula.Ads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with native ads between its rows. No native ad unit is set up (SplashScreen.gnLink is empty), so it shows
 * the wrapped adapter's rows in order, and passes on that adapter's change notifications.
 */
public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to the ViewHolder-typed form so the forwarding calls compile; the holders passed back
     * to it are ones it created itself, so their types match.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> content;

    @SuppressWarnings("unchecked")
    private AdAdapter(RecyclerView.Adapter<?> content) {
        this.content = (RecyclerView.Adapter<RecyclerView.ViewHolder>) content;
        // Without this observer, notify calls on the wrapped adapter would never reach the
        // RecyclerView, which only watches the wrapper. The observer is not unregistered anywhere
        // here.
        content.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            // notifyItemMoved moves a single item, but a move event can cover several items, so
            // the whole list is refreshed instead.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return content.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return content.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return content.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        content.onBindViewHolder(holder, position);
    }

    public static class AdAdapterBuilder {

        private final RecyclerView.Adapter<?> content;

        private AdAdapterBuilder(RecyclerView.Adapter<?> content) {
            this.content = content;
        }

        /**
         * Only content reaches the built adapter; adUnitId, adLayout, context and secondAdUnitId
         * have no effect on it.
         */
        public static AdAdapterBuilder create(String adUnitId, RecyclerView.Adapter<?> content, String adLayout,
                                              Context context, String secondAdUnitId) {
            return new AdAdapterBuilder(content);
        }

        /** The rows between two ads; without a native ad unit there are no ad rows to space. */
        public AdAdapterBuilder setInterval(int interval) {
            return this;
        }

        /**
         * Each call makes a new AdAdapter, and each one registers its own observer on the same
         * content adapter.
         */
        public AdAdapter build() {
            return new AdAdapter(content);
        }
    }
}
