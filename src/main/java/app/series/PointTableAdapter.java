/*
 * Shows a list of PointTableRow standings in a RecyclerView, one inflated row per entry, copying
 * each row's string fields into that row's TextViews. The list is held by reference from the
 * constructor, so the item count and bound content follow whatever that list holds when the
 * RecyclerView asks for them.
 */
package app.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

import java.util.List;

public class PointTableAdapter extends RecyclerView.Adapter<PointTableAdapter.PointTableViewHolder> {

    private List<PointTableRow> standings;
    int position = -1;
    private Context context;

    /**
     * Caches the row's seven TextViews once per inflated view, so binding does no view lookups.
     */
    public class PointTableViewHolder extends RecyclerView.ViewHolder {
        public TextView teamNameText;
        public TextView nrrText;
        public TextView playedText;
        public TextView loseText;
        public TextView noResultText;
        public TextView pointsText;
        public TextView winText;

        public PointTableViewHolder(View view) {
            super(view);
            teamNameText = (TextView)view.findViewById(R.id.textview_team_name1);
            playedText = (TextView)view.findViewById(R.id.textview_series_team_play_match);
            winText = (TextView)view.findViewById(R.id.textview_series_team_win);
            loseText = (TextView)view.findViewById(R.id.textview_series_team_lose);
            noResultText = (TextView)view.findViewById(R.id.textview_series_team_notresult);
            pointsText = (TextView)view.findViewById(R.id.textview_series_team_point);
            nrrText = (TextView)view.findViewById(R.id.textview_series_team_nrr);
        }
    }

    public PointTableAdapter(List<PointTableRow> standings, Context context) {
        this.standings = standings;
        this.context = context;
    }

    @Override

    public void onBindViewHolder(PointTableViewHolder pointTableViewHolder, int i) {
        final PointTableRow standing = standings.get(i);
        pointTableViewHolder.teamNameText.setText(standing.getTeamName());
        pointTableViewHolder.noResultText.setText(standing.getNoResult());
        pointTableViewHolder.nrrText.setText(standing.getNrr());
        pointTableViewHolder.playedText.setText(standing.getPlayed());
        pointTableViewHolder.pointsText.setText(standing.getPoints());
        pointTableViewHolder.winText.setText(standing.getWins());
        pointTableViewHolder.loseText.setText(standing.getLosses());

        position = i;


    }

    @Override
    public PointTableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent's layout params size the row while the RecyclerView
        // attaches the view itself.
        return new PointTableViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_point_table, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so an empty list yields zero rows.
        return standings.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
