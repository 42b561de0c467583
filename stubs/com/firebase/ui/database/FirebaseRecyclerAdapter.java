/* Stand-in for FirebaseUI Database (com.firebase.ui.database.FirebaseRecyclerAdapter), which cannot load without the
 * real Firebase: a RecyclerView adapter whose rows are the children of its query, each read into the model class.
 * startListening() fills it and keeps it up to date; stopListening() stops and empties it. */
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirebaseRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ValueEventListener listener;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (listener != null) {
            return;
        }
        listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                items.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    items.add(child.getValue(options.modelClass));
                }
                notifyDataSetChanged();
            }

            // Errors are dropped here, unlike FirebaseUI, which passes them to the adapter's
            // overridable onError.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        options.query.addValueEventListener(listener);
    }

    public void stopListening() {
        if (listener != null) {
            options.query.removeEventListener(listener);
            listener = null;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
