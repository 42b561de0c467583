/*
 * Shows a list of finished cricket matches in RecyclerView rows and opens a match's live-score
 * screen when its row is tapped. onCreateViewHolder inflates the row layout, and MatchViewHolder
 * looks up each row's views once. onBindViewHolder then fills those views from the
 * CompletedMatchItem at that position, loads both team images with Picasso and attaches a click
 * listener. The click first shows an interstitial ad and starts LiveScoreHome only from the ad's
 * close callback, passing the match id, date, time and a fixed "Finished" status. The list is kept
 * by reference, so the row count follows the caller's list size.
 */
package app.upcoming;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {

    /**
     * Backing list kept as the caller passed it. getItemCount and onBindViewHolder read it
     * directly, so an adapter position is an index into this list.
     */
    private List<CompletedMatchItem> matches;

    /**
     * Activity handed to InterstitialAds.showAd when a row is tapped.
     */
    private FragmentActivity context;

    /**
     * Holds the position of the most recent bind. It is -1 until the first row is bound.
     */
    int selectedPosition = -1;

    //first we are initializing the list and context

    public MatchAdapter(List<CompletedMatchItem> matches, FragmentActivity context) {
        this.matches = matches;
        this.context = context;
    }

    // Replaces the team A name when the shown name is at least ten characters long
    private void setTeamAName(MatchViewHolder holder, String string) {
        // TextView.length() measures the text now shown, which onBindViewHolder has just set to
        // the full team name. A 12-character name is replaced by the short name, while a
        // 9-character name stays as it is.
        if (!(holder.teamAName.length() < 10)) {
            holder.teamAName.setText(string);
        }
    }

    // Replaces the team B name when the shown name is at least ten characters long
    private void setTeamBName(MatchViewHolder holder, String string) {
        if (!(holder.teamBName.length() < 10)) {
            holder.teamBName.setText(string);
        }
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {

        // The id, date and time are captured as final locals. The click callback that runs later
        // then sends this row's values even if the holder has since been rebound to another row.
        final CompletedMatchItem cric = matches.get(position);
        final String matchId=cric.getMatchId();
        final String matchDate=cric.getMatchDate();
        final String matchTime=cric.getMatchTime();

        // Only the first match of each date has a non-empty header, so later matches on the same
        // date hide the header view. setText below still runs with the empty string.
        if (!cric.getDateHeader().equals("")) {
            holder.timeView.setVisibility(View.VISIBLE);

        } else {
            holder.timeView.setVisibility(View.GONE);
        }

        holder.timeView.setText(cric.getDateHeader());
        holder.teamAName.setText(cric.getTeamAName());
        holder.teamBName.setText(cric.getTeamBName());

        holder.matchType.setText(cric.getMatchType());

        holder.seriesName.setText(cric.getMatchName() + ", " + cric.getSeries());

        holder.resultText.setText(cric.getResult());

        // Overs are wrapped in parentheses, so "20" is shown as "(20)".
        holder.teamAOver.setText("(" + cric.getTeamAOver() + ")");
        holder.teamAScore.setText(cric.getTeamAScore());
        holder.teamBOver.setText("(" + cric.getTeamBOver() + ")");
        holder.teamBScore.setText(cric.getTeamBScore());

        // The placeholder drawable is shown until the image loads. fit() sizes the image to the
        // measured ImageView before centerCrop fills it.
        Picasso.get().load(cric.getTeamAImage()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(holder.teamAImage);

        Picasso.get().load(cric.getTeamBImage()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(holder.teamBImage);


        // These calls must follow the full-name setText calls, because the length check reads the
        // text those calls just set.
        setTeamAName(holder, cric.teamAShortName);
        setTeamBName(holder, cric.teamBShortName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Boolean timeOff = false;
                // Navigation lives in onAdClosed, so LiveScoreHome starts only when
                // InterstitialAds calls that callback.
                InterstitialAds.showAd(context, timeOff, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // The Intent and startActivity use the tapped view's context rather than
                        // the stored activity field.
                        Intent hpIntent = new Intent(view.getContext(), LiveScoreHome.class);
                        hpIntent.putExtra("match_id", matchId);
                        hpIntent.putExtra("matchStatus", "Finished");
                        hpIntent.putExtra("match_time", matchTime);
                        hpIntent.putExtra("matchDate", matchDate);
                        view.getContext().startActivity(hpIntent);
                    }
                });


            }
        });

        selectedPosition = position;
    }


    @Override
    public MatchAdapter.MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MatchViewHolder(inflater.inflate(R.layout.recyclerview_recent, parent, false));
    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * fields are filled once in the constructor and reused on every bind.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {

        public ImageView teamAImage, teamBImage;
        public TextView predictionsCount, timeView, teamAName, teamBName, predictionsLabel;
        public TextView resultText, seriesName, matchType, teamAOver, teamAScore, teamBOver, teamBScore;

        public MatchViewHolder(View itemView) {
            super(itemView);

            teamAImage = (ImageView) itemView.findViewById(R.id.team_image_a_live);
            teamBImage = (ImageView) itemView.findViewById(R.id.team_image_b_live);
            predictionsCount = (TextView) itemView.findViewById(R.id.textview_count_predictions);
            timeView = (TextView) itemView.findViewById(R.id.textview_count_time);
            teamAName = (TextView) itemView.findViewById(R.id.textview_team_a_live);
            teamBName = (TextView) itemView.findViewById(R.id.textview_team_b_live);
            matchType = (TextView) itemView.findViewById(R.id.textview_match_type);
            seriesName = (TextView) itemView.findViewById(R.id.textview_match_series);
            predictionsLabel = (TextView) itemView.findViewById(R.id.textview_count_predictions);

            teamAOver = (TextView) itemView.findViewById(R.id.tv_team_a_over_recent);
            teamAScore = (TextView) itemView.findViewById(R.id.tv_team_a_score_recent);
            teamBOver = (TextView) itemView.findViewById(R.id.tv_team_b_over_recent);
            teamBScore = (TextView) itemView.findViewById(R.id.tv_team_b_score_recent);
            resultText = (TextView) itemView.findViewById(R.id.textview_result_recent);
        }
    }
}
