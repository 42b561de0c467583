/*
 * Binds HomeMatchItem rows into cards for a RecyclerView. A row with a non-empty date shows it as
 * a header, and a row with an empty date belongs under the nearest header above it, which dateOf
 * finds by scanning upward. A tap shows an interstitial first and only then opens LiveScoreHome
 * with the match id, status, time and resolved date.
 */
package app.match;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One card per home match under its date header; a tap shows an interstitial, then the match screen.
 */
public class HomeMatchAdapter extends RecyclerView.Adapter<HomeMatchAdapter.MatchViewHolder> {

    /**
     * Kept by reference rather than copied, so callers that change it must call refresh to keep
     * the positions and count consistent.
     */
    private final List<HomeMatchItem> matches;
    private final FragmentActivity activity;
    private final MatchListener listener;

    public HomeMatchAdapter(List<HomeMatchItem> matches, FragmentActivity activity, MatchListener listener) {
        this.matches = matches;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Rebinds every row, since no finer change notification is sent.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_main_upcoming, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        final HomeMatchItem match = matches.get(position);
        // An empty date hides the header view; the date must not be null here or in dateOf.
        holder.dateText.setVisibility(match.getMatchDate().equals("") ? View.GONE : View.VISIBLE);
        holder.dateText.setText(match.getMatchDate());
        // a long name gives way to the short one, as in the other match lists
        holder.teamAName.setText(match.getTeamNameA().length() >= 10 ? match.teamShortNameA : match.getTeamNameA());
        // Ten or more characters switch to the short name: a 12-letter name shows its short form,
        // while a 9-letter name shows in full.
        holder.teamBName.setText(match.getTeamNameB().length() >= 10 ? match.teamShortNameB : match.getTeamNameB());
        holder.matchType.setText(match.getMatchType());
        // Joins match name and series with a comma, so "2nd Match" and "Cup" show as "2nd Match,
        // Cup".
        holder.seriesText.setText(match.getMatchName() + ", " + match.getSeries());
        holder.timeText.setText(match.getStatus() + ", " + match.getMatchTime());
        holder.venueText.setText(match.getVenue());
        Picasso.get().load(match.getTeamImageA()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite)
                .into(holder.teamAImage);
        Picasso.get().load(match.getTeamImageB()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite)
                .into(holder.teamBImage);

        // Resolved at bind time rather than on click, so the intent carries the header that was in
        // force when the row was bound.
        final String matchDate = dateOf(position);
        // The match screen starts inside the callback given to showAd, so it opens only once that
        // callback runs.
        holder.itemView.setOnClickListener(view -> InterstitialAds.showAd(activity, false, () -> {
            Intent intent = new Intent(view.getContext(), LiveScoreHome.class);
            intent.putExtra("match_id", match.getMatchId());
            intent.putExtra("matchStatus", match.getStatus());
            intent.putExtra("match_time", match.getMatchTime());
            intent.putExtra("matchDate", matchDate);
            view.getContext().startActivity(intent);
        }));
    }

    /** The date a row stands under: its own header, or the header of the nearest row above that has one. */
    private String dateOf(int position) {
        // Walks from this row up to row 0. With row 0 dated "D1" and rows 1 and 2 empty, dateOf(2)
        // checks rows 2 and 1 and then returns "D1"; an empty string comes back only when no row
        // at or above has a date.
        for (int i = position; i >= 0; i--) {
            if (!matches.get(i).getMatchDate().equals("")) {
                return matches.get(i).getMatchDate();
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        final ImageView teamAImage;
        final ImageView teamBImage;
        final TextView dateText;
        final TextView teamAName;
        final TextView teamBName;
        final TextView matchType;
        final TextView seriesText;
        final TextView timeText;
        final TextView venueText;

        MatchViewHolder(View itemView) {
            super(itemView);
            teamAImage = itemView.findViewById(R.id.team_image_a_live);
            teamBImage = itemView.findViewById(R.id.team_image_b_live);
            dateText = itemView.findViewById(R.id.textview_count_time);
            teamAName = itemView.findViewById(R.id.textview_team_a_live);
            teamBName = itemView.findViewById(R.id.textview_team_b_live);
            matchType = itemView.findViewById(R.id.textview_match_type);
            seriesText = itemView.findViewById(R.id.textview_match_series);
            timeText = itemView.findViewById(R.id.textview_count_predictions);
            venueText = itemView.findViewById(R.id.textview_venue_upcoming);
        }
    }
}
