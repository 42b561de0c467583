/*
 * Binds UpcomingMatch items to rows showing both teams with their images, match type, match name,
 * time, venue and an optional date header. It also makes each row a link to the match screen. A
 * tap goes through InterstitialAds before LiveScoreHome starts with the match id, time, date and
 * an "Upcoming" status. The list comes from the constructor by reference. Whether a header shows
 * depends on repeated dates having been blanked by the code that built the list.
 */
package app.series;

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

public class UpcomingMatchAdapter extends RecyclerView.Adapter<UpcomingMatchAdapter.MatchViewHolder> {

    /**
     * Held by reference; the adapter reads it at bind time and does not copy it.
     */
    private List<UpcomingMatch> matches;
    int position = -1;
    private FragmentActivity fragmentActivity;

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView teamANameText;
        public ImageView teamAImage;
        public TextView teamBNameText;
        public ImageView teamBImage;
        public TextView dateText;
        public TextView predictionsCountText;
        public TextView matchTypeText;
        public TextView seriesText;
        public TextView matchTimeText;
        public TextView venueText;

        public MatchViewHolder(View view) {
            super(view);
            teamAImage = (ImageView)view.findViewById(R.id.team_image_a_live);
            teamBImage = (ImageView)view.findViewById(R.id.team_image_b_live);
            predictionsCountText = (TextView) view.findViewById(R.id.textview_count_predictions);
            dateText = (TextView) view.findViewById(R.id.textview_count_time);
            teamANameText = (TextView)view.findViewById(R.id.textview_team_a_live);
            teamBNameText = (TextView)view.findViewById(R.id.textview_team_b_live);
            matchTypeText = (TextView)view.findViewById(R.id.textview_match_type);
            seriesText = (TextView)view.findViewById(R.id.textview_match_series);
            matchTimeText = (TextView)view.findViewById(R.id.textview_count_predictions);
            venueText = (TextView)view.findViewById(R.id.textview_venue_upcoming);
        }
    }

    public UpcomingMatchAdapter(List<UpcomingMatch> matches, FragmentActivity activity) {
        this.matches = matches;
        this.fragmentActivity = activity;
    }

    // Replaces the shown name only when the current text has at least 10 characters
    private void setTeamAName(MatchViewHolder holder, String teamAName) {
        if (holder.teamANameText.length() >= 10) {

            holder.teamANameText.setText(teamAName);
        }

    }

    /**
     * Same rule as setTeamAName, applied to team B.
     */
    private void setTeamBName(MatchViewHolder holder, String name) {
        if (holder.teamBNameText.length() >= 10) {

            holder.teamBNameText.setText(name);
        }
    }

    @Override

    public void onBindViewHolder(MatchViewHolder matchViewHolder, int i) {
        final UpcomingMatch match = matches.get(i);
        // Captured as final so the ad callback, which runs later, still has this match's id.
        final String matchId = match.getMatchId();
        // Both branches are needed because holders are recycled: a row that last showed a header
        // must be hidden again when bound to a match with an empty header.
        if (!(match.getDateHeader().equals(""))) {
            matchViewHolder.dateText.setVisibility(View.VISIBLE);
        } else {
            matchViewHolder.dateText.setVisibility(View.GONE);
        }
        matchViewHolder.dateText.setText(match.getDateHeader());
        String teamAName = match.getTeamAName();
        matchViewHolder.teamANameText.setText(teamAName);
        matchViewHolder.teamBNameText.setText(match.getTeamBName());
        matchViewHolder.matchTypeText.setText(match.getMatchType());

        matchViewHolder.seriesText.setText(match.getMatchName());
        matchViewHolder.matchTimeText.setText(match.getMatchTime());
        matchViewHolder.venueText.setText(match.getVenue());
        // The drawable is shown when the image fails to load.
        Picasso.get().load(match.getTeamAImage()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(matchViewHolder.teamAImage);
        Picasso.get().load(match.getTeamBImage()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(matchViewHolder.teamBImage);
        // The names were already set just above, so these checks measure the name just bound. For
        // example, a 12-character name is written a second time, while a 6-character one is left
        // as set.
        setTeamAName(matchViewHolder, match.teamAName);
        setTeamBName(matchViewHolder, match.teamBName);


        // Copied to final locals so the click listener can use them after this bind returns.
        final String matchTime = match.getMatchTime();
        final String matchDate = match.getMatchDate();
        matchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The match screen opens only from onAdClosed, so navigation waits until the ad
                // callback runs.
                InterstitialAds.showAd(fragmentActivity, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Uses the clicked view's context, not the stored activity, to start the
                        // screen.
                        Intent intent = new Intent(view.getContext(), LiveScoreHome.class);
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("matchStatus", "Upcoming");
                        intent.putExtra("match_time", matchTime);
                        intent.putExtra("matchDate", matchDate);
                        view.getContext().startActivity(intent);
                    }
                });
            }
        });
        position = i;


    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent's
        // layout params size it.
        return new MatchViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_main_upcoming, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's size, so an empty list shows no rows.
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
