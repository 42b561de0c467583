/*
 * Shows a list of BowlerStats in a RecyclerView. Each row inflates recyclerview_bowler_list, and
 * its holder looks up the six text views once. Binding then copies the bowler's six string fields
 * into those views, chosen by position. The adapter keeps the caller's list, not a copy, so the
 * row count and the rows follow that list.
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
 * Binds one BowlerStats per row: name, overs, maidens, runs, wickets, economy.
 */
public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.BowlerViewHolder> {
    /**
     * The caller's own list. getItemCount and onBindViewHolder both read it, so its size is the
     * row count and its order is the display order.
     */
    private final List<BowlerStats> items;

    public BowlerAdapter(List<BowlerStats> items, Context context) {
        this.items = items;
    }

    public static class BowlerViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are looked up once, when the row is inflated, so rebinding a recycled row needs no
         * further findViewById calls.
         */
        TextView name, over, maiden, run, wicket, economy;

        BowlerViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.textview_bowler_name_scoreboard);
            over = v.findViewById(R.id.textview_bowler_over_scoreboard);
            maiden = v.findViewById(R.id.textview_bowler_maiden_scoreboard);
            run = v.findViewById(R.id.textview_bowler_run_scoreboard);
            wicket = v.findViewById(R.id.textview_bowler_wicket_scoreboard);
            economy = v.findViewById(R.id.textview_bowler_eco_scoreboard);
        }
    }

    @Override
    public BowlerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new BowlerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_bowler_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BowlerViewHolder holder, int position) {
        // Every value is a String, so setText shows it as given; an int would instead be taken as
        // a resource id.
        BowlerStats bowler = items.get(position);
        holder.name.setText(bowler.getName());
        holder.over.setText(bowler.getOver());
        holder.maiden.setText(bowler.getMaiden());
        holder.run.setText(bowler.getRun());
        holder.wicket.setText(bowler.getWicket());
        holder.economy.setText(bowler.getEconomy());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
