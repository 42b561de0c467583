/*
 * Shows FallOfWicketStats entries in a RecyclerView. Each row inflates
 * recyclerview_fallofwicket_list, and its holder caches four text views. Binding copies the
 * player, score, over and wicket strings of the entry at that position. The list is used by
 * reference, so the rows follow whatever the caller holds.
 */
package scorecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

import java.util.List;

/**
 * Binds one FallOfWicketStats per row: player, score, over, wicket.
 */
public class FallOfWicketAdapter extends RecyclerView.Adapter<FallOfWicketAdapter.FallOfWicketViewHolder> {
    /**
     * Its size is the row count and its order is the display order.
     */
    private final List<FallOfWicketStats> items;

    public FallOfWicketAdapter(List<FallOfWicketStats> items, Context context) {
        this.items = items;
    }

    public static class FallOfWicketViewHolder extends RecyclerView.ViewHolder {
        TextView player, score, over, wicket;

        FallOfWicketViewHolder(View v) {
            super(v);
            player = v.findViewById(R.id.textview_fow_player);
            score = v.findViewById(R.id.textview_fow_score);
            over = v.findViewById(R.id.textview_fow_over);
            wicket = v.findViewById(R.id.textview_fow_wicket);
        }
    }

    @Override
    public FallOfWicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching to the RecyclerView, while the row still gets the
        // parent's layout params.
        return new FallOfWicketViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_fallofwicket_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FallOfWicketViewHolder holder, int position) {
        // All four views are set on every bind, so a recycled row never keeps text from its
        // previous entry.
        FallOfWicketStats fall = items.get(position);
        holder.player.setText(fall.getPlayer());
        holder.score.setText(fall.getScore());
        holder.over.setText(fall.getOver());
        holder.wicket.setText(fall.getWicket());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
