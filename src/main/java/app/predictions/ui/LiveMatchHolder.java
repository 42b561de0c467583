/*
 * Row holder for a live match item that keeps the team images, team names, count time, count
 * predictions, date and series views, each found once by id.
 */
package app.predictions.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

public class LiveMatchHolder extends RecyclerView.ViewHolder {
    public ImageView teamImageA, teamImageB;
    public TextView teamAName, teamBName, countTime, countPredictions, matchDate, seriesName;
    public LiveMatchHolder(View itemView) {
        super(itemView);
        teamImageA = (ImageView)itemView.findViewById(R.id.team_image_a_live);
        teamImageB = (ImageView)itemView.findViewById(R.id.team_image_b_live);

        teamAName = (TextView)itemView.findViewById(R.id.textview_team_a_live);
        teamBName = (TextView)itemView.findViewById(R.id.textview_team_b_live);
        countTime = (TextView)itemView.findViewById(R.id.textview_count_time);
        countPredictions = (TextView)itemView.findViewById(R.id.textview_count_predictions);
        matchDate = (TextView)itemView.findViewById(R.id.textview_match_date_userprofile);

        seriesName = (TextView)itemView.findViewById(R.id.textview_match_series);
        // Only the series view is selected here, so only it can run a marquee scroll when its text
        // is too long.
        seriesName.setSelected(true);
    }
}
