/*
 * Binds a list of HomeMatchItem into recyclerview_live_match3_upcoming rows. onBindViewHolder
 * fills the texts, applies the match status and loads both team images with Picasso. It also sets
 * a click listener that shows an interstitial through InterstitialAds. Only when the ad callback's
 * onAdClosed runs does it start NewPrediction2 with the match details as extras. The matches list
 * is the state shared by getItemCount and onBindViewHolder.
 */
package app.predictions.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.match.HomeMatchItem;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.NewPrediction;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.NewPrediction2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PredictionAdapter extends RecyclerView.Adapter<PredictionAdapter.MatchViewHolder> {

    /**
     * Stored as passed, not copied; its size and order define the rows.
     */
    private List<HomeMatchItem> matches;
    private Context context;
    /**
     * Holds the position of the most recently bound row, and -1 before any bind.
     */
    int position = -1;
    NewPrediction predictionScreen;
    public PredictionAdapter(List<HomeMatchItem> allHomematches, NewPrediction newPrediction) {
        this.matches = allHomematches;
        // The screen is the Context and the Activity the click handler passes to the ad call.
        context = newPrediction;
        predictionScreen = newPrediction;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the inflated view the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_live_match3_upcoming, parent, false);
        return new MatchViewHolder(v);
    }

    /**
     * Swaps in the short name only when the text already in the view has at least 10 characters.
     * onBindViewHolder sets the full name first, so a 12-character name is replaced and a
     * 5-character one is kept.
     */
    private void setTeamAText(MatchViewHolder holder, String teamA){
        if (holder.teamAName.length() >= 10) {
            holder.teamAName.setText(teamA);
        }
    }

    /**
     * Same rule as setTeamAText, applied to team B.
     */
    private void setTeamBText(MatchViewHolder holder, String teamB){
        if (holder.teamBName.length() >= 10) {
            holder.teamBName.setText(teamB);
        }
    }

    /**
     * Only "Live" and "Finished" change the row, and both then collapse it to zero size; any other
     * status shows it at its layout size, as a recycled row may have been collapsed.
     */
    private void applyStatus(MatchViewHolder holder, String status) {
        // status must not be null, since equals is called on it.
        if (status.equals("Live")) {
            holder.predictionCountView.setText("\u2022 " + status);
            // setBackgroundTintList needs API 21. Below that, this return also skips the colour
            // and the collapse further down.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                return;
            //Set Button Tint Color to Transparent
            holder.predictionCountView.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            holder.predictionCountView.setTextColor(0xFFF00000);
        } else if (status.equals("Finished")) {
            holder.predictionCountView.setText(status);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                return;
            holder.predictionCountView.setBackgroundTintList(ColorStateList.valueOf(0xFD8D8D00));
        } else {
            // Resets the size to WRAP_CONTENT by MATCH_PARENT; setLayoutParams is what makes the
            // row lay itself out again with these values.
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
            return;
        }
        // Reached only for Live and Finished on API 21 and up.
        holder.itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

        params.height = 0;
        params.width = 0;
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        final HomeMatchItem match = matches.get(position);
        final String matchId = match.getMatchId();
        final String matchDate = match.getMatchDate();
        // countTime gets the match date. predictionCountView gets the match time here, and
        // applyStatus then overwrites it for Live and Finished.
        holder.countTime.setText(match.getMatchDate());
        holder.teamAName.setText(match.getTeamNameA());
        holder.teamBName.setText(match.getTeamNameB());
        holder.matchType.setText(match.getMatchType());
        holder.seriesName.setText(match.getSeries() + ", " + match.getMatchName());
        holder.predictionCountView.setText(match.getMatchTime());

        applyStatus(holder, match.getStatus());
        // fit() waits for the ImageView's size and resizes the image to it; the placeholder shows
        // until the load finishes.
        Picasso.get()
                .load(match.getTeamImageA())
                .fit()
                .placeholder(R.drawable.cricchamp_blacknwhite)
                .into(holder.teamImageA);
        Picasso.get()
                .load(match.getTeamImageB())
                .fit()
                .placeholder(R.drawable.cricchamp_blacknwhite)
                .into(holder.teamImageB);

        // Read from public fields and kept final so the click listener below can capture them.
        final String teamShortNameA = match.teamShortNameA;
        final String teamShortNameB = match.teamShortNameB;
        setTeamAText(holder, teamShortNameA);
        setTeamBText(holder, teamShortNameB);
        // setOnClickListener replaces any earlier listener on a recycled row. The captured match,
        // matchId and matchDate come from this bind, so a click always opens this row's match.
        holder.itemView
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Show an interstitial first, then open the match predictions
                        InterstitialAds.showAd(predictionScreen, false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                String Matchid  = matchId;
                                String matchType = match.getMatchType();
                                String ImageA    = match.getTeamImageA();
                                String ImageB    = match.getTeamImageB();
                                String series = match.getSeries();
                                String SeriesName = series + ", " + match.getMatchName();

                                // Extra keys are spelled exactly as given, including ImgTeamb; any
                                // screen reading them must use the same strings.
                                Intent intent = new Intent(view.getContext(), NewPrediction2.class);
                                intent.putExtra("match_id", Matchid);
                                intent.putExtra("teamShortNameA", teamShortNameA);
                                intent.putExtra("teamShortNameB", teamShortNameB);
                                intent.putExtra("match_type", matchType);
                                intent.putExtra("ImgTeamA", ImageA);
                                intent.putExtra("ImgTeamb", ImageB);
                                intent.putExtra("matchDate", matchDate);
                                // Rebuilt the same way as the series row text, as "series, match
                                // name".
                                intent.putExtra("SeriesName", SeriesName);
                                view.getContext().startActivity(intent);
                            }
                        });
                    }
                });
        this.position = position;
    }

    /**
     * The superclass returns 0 for every position, so all rows share one view type and
     * onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

     /**
      * Not static, so each holder keeps a reference to its adapter.
      */
     public class MatchViewHolder extends RecyclerView.ViewHolder {

        public ImageView teamImageA, teamImageB;
        public TextView teamAName, teamBName, countTime, matchType, seriesName, predictionCountView, predictionCount;
        public MatchViewHolder(View itemView) {
            super(itemView);
            teamImageA = (ImageView) itemView.findViewById(R.id.team_image_a_live);
            teamImageB = (ImageView) itemView.findViewById(R.id.team_image_b_live);
            predictionCount = (TextView) itemView.findViewById(R.id.textview_count_predictions);
            countTime = (TextView) itemView.findViewById(R.id.textview_count_time);
            teamAName = (TextView) itemView.findViewById(R.id.textview_team_a_live);
            teamBName = (TextView) itemView.findViewById(R.id.textview_team_b_live);
            matchType = (TextView) itemView.findViewById(R.id.textview_match_type);
            seriesName = (TextView) itemView.findViewById(R.id.textview_match_series);
            // Looks up the same id as predictionCount, so both fields refer to one view; binding
            // writes only through predictionCountView.
            predictionCountView = (TextView) itemView.findViewById(R.id.textview_count_predictions);

        }
    }
}
