/* Stand-in for FirebaseUI Firestore (com.firebase.ui.firestore.FirestoreRecyclerAdapter), which cannot load without
 * the real Firebase: a RecyclerView adapter whose rows are the documents of its query, each read into the model
 * class. startListening() fills it and keeps it up to date; stopListening() stops and empties it. */
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (registration != null) {
            return;
        }
        // The error argument goes unused and there is no onError(), unlike FirebaseUI, which
        // reports a failed query there.
        registration = options.query.addSnapshotListener((snapshot, error) -> {
            items.clear();
            for (DocumentSnapshot document : snapshot) {
                items.add(document.toObject(options.modelClass));
            }
            notifyDataSetChanged();
        });
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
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
