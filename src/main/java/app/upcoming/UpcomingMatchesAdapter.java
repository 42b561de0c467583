/*
 * RecyclerView adapter that shows upcoming matches as cards. onCreateViewHolder inflates the card
 * layout, and MatchViewHolder looks up its views once. onBindViewHolder fills those views from the
 * MatchInfo at the given position, loads both team images with Picasso and sets a click handler. A
 * click shows an interstitial ad through InterstitialAds, and LiveScoreHome opens only when the
 * ad's close callback runs.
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

public class UpcomingMatchesAdapter extends RecyclerView.Adapter<UpcomingMatchesAdapter.MatchViewHolder> {

    /**
     * The list is held as passed in, not copied, so later changes to it reach the screen only
     * after a notify call on this adapter.
     */
    private List<MatchInfo> matches;
    /**
     * Starts at -1 and is overwritten at the end of each bind. Because views are recycled, it
     * holds the most recently bound card, not the last item in the list.
     */
    int position = -1;

    private FragmentActivity activity;

    public UpcomingMatchesAdapter(List<MatchInfo> eventsMatches, FragmentActivity activity) {

        matches = eventsMatches;
        this.activity = activity;

    }

    // Long team names (10+ characters) are replaced by the short name.
    private void setTeamAName(MatchViewHolder holder, String teamAShortName) {

        // This reads the text already set on the view, so it must run after the full name is
        // bound. For example, a 12-character name is swapped for the short name, while a
        // 9-character name is kept.
        if (holder.teamAName.length() >= 10)
            holder.teamAName.setText(teamAShortName);
    }

    private void setTeamBName(MatchViewHolder holder, String teamBShortName) {

        if (holder.teamBName.length() >= 10)
            holder.teamBName.setText(teamBShortName);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {


        final MatchInfo info = matches.get(position);

        final String matchId = info.getMatchId();
        // An empty date header hides the time view with GONE so it takes no space. getDateHeader
        // must not return null, or equals throws NullPointerException.
        if (!info.getDateHeader().equals("")) {

            holder.timeText.setVisibility(View.VISIBLE);

        } else {
            holder.timeText.setVisibility(View.GONE);

        }

        // The text is set in both cases, so a recycled card never keeps an earlier match's header.
        holder.timeText.setText(info.getDateHeader());
        holder.teamAName.setText(info.getTeamAName());
        holder.teamBName.setText(info.getTeamBName());
        holder.matchType.setText(info.getMatchType());
        // Joins match name and series with a comma and space; for example, "1st T20" and "Cup"
        // give "1st T20, Cup".
        holder.seriesName.setText(info.getMatchName() + ", " + info.getSeries());
        holder.predictionsText.setText(info.getMatchTime());
        holder.venueText.setText(info.getVenue());

        String imageURLA = info.getTeamAImageUrl();
        String imageURLB = info.getTeamBImageUrl();
        // fit() sizes the image to the ImageView's bounds and centerCrop() fills it; the
        // placeholder shows until the load finishes.
        Picasso.get().load(imageURLA).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(holder.teamAImage);
        Picasso.get().load(imageURLB).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(holder.teamBImage);

        String teamAShortName = info.teamAShortName;
        String teamBShortName = info.teamBShortName;

        // Runs after the full names are set, because the length check reads the text already in
        // the view.
        setTeamAName(holder, teamAShortName);
        setTeamBName(holder, teamBShortName);

        // Copied into final locals so the click listener and the ad callback can capture them.
        final String matchTime = info.getMatchTime();
        final String matchDate = info.getMatchDate();
        // Click event for single card
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Each bind replaces the card's listener, so a recycled card always opens the match it
            // currently shows.
            public void onClick(View view) {




                // The live-score screen starts only in onAdClosed, so it opens only once this
                // callback runs.
                InterstitialAds.showAd(activity, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        // Code to be executed when the interstitial ad is closed.

                        Intent intent = new Intent(view.getContext(), LiveScoreHome.class);
                        // The status extra is always the fixed value "Upcoming" for cards from
                        // this adapter.
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("matchStatus", "Upcoming");
                        intent.putExtra("match_time", matchTime);
                        intent.putExtra("matchDate", matchDate);

                        // Starts the activity from the clicked view's context rather than the
                        // stored activity.
                        view.getContext().startActivity(intent);


                    }
                });

            }
        });


        this.position = position;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MatchViewHolder viewHolder;
        // Inflated with attachToRoot false because RecyclerView attaches the card itself; passing
        // parent still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_main_upcoming, parent, false);
        viewHolder = new MatchViewHolder(v);


        return viewHolder;

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return matches.size();
    }

    /**
     * Holds a card's views, found once per inflated layout, so binding does not search the view
     * tree again.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {

        public ImageView teamAImage;
        public ImageView teamBImage;

        public TextView predictionCount;
        public TextView timeText;
        public TextView teamAName;
        public TextView teamBName;
        public TextView matchType;
        public TextView seriesName;
        public TextView venueText;
        public TextView predictionsText;


        public MatchViewHolder(View itemView) {
            super(itemView);
            teamAImage = (ImageView) itemView.findViewById(R.id.team_image_a_live);
            teamBImage = (ImageView) itemView.findViewById(R.id.team_image_b_live);
            predictionCount = (TextView) itemView.findViewById(R.id.textview_count_predictions);
            timeText = (TextView) itemView.findViewById(R.id.textview_count_time);
            teamAName = (TextView) itemView.findViewById(R.id.textview_team_a_live);
            teamBName = (TextView) itemView.findViewById(R.id.textview_team_b_live);
            matchType = (TextView) itemView.findViewById(R.id.textview_match_type);
            seriesName = (TextView) itemView.findViewById(R.id.textview_match_series);
            venueText = (TextView) itemView.findViewById(R.id.textview_venue_upcoming);
            predictionsText = (TextView) itemView.findViewById(R.id.textview_count_predictions);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every card uses the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);

    }
}
