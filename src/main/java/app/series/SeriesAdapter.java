/*
 * Shows a list of SeriesItem rows in a RecyclerView. onCreateViewHolder inflates
 * recyclerview_series, and SeriesViewHolder looks up its four views once per row view.
 * onBindViewHolder then fills those views from the item at the bound position and attaches a click
 * listener that starts SeriesMainShow for that series. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package app.series;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.series.SeriesMainShow;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per series; a tap opens the series' matches and points table.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    /**
     * Held as passed in, not copied, so getItemCount always reads its current size.
     */
    private final List<SeriesItem> seriesList;
    /**
     * Used both to resolve string resources and to start the series screen.
     */
    private final FragmentActivity activity;

    public SeriesAdapter(List<SeriesItem> seriesList, FragmentActivity activity) {
        this.seriesList = seriesList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        final SeriesItem series = seriesList.get(position);
        holder.nameText.setText(series.getSeriesName());
        holder.dateText.setText(series.getSeriesDate());
        // The match count is still the API's string and fills the format argument of
        // series_total_matches.
        holder.matchesText.setText(activity.getString(R.string.series_total_matches, series.getTotalMatches()));
        // fit and centerCrop scale the logo to the ImageView's measured size, and the
        // black-and-white drawable is shown until the image has loaded.
        Picasso.get().load(series.getImage()).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite)
                .into(holder.image);
        // A new listener is set on every bind and captures this position's item, so a recycled
        // holder opens the series it now shows, not an earlier one.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, SeriesMainShow.class);
            // The series screen must read the extras under these same keys, series_id and
            // series_name.
            intent.putExtra("series_id", series.getSeriesId());
            intent.putExtra("series_name", series.getSeriesName());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView nameText;
        final TextView dateText;
        final TextView matchesText;

        SeriesViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_series);
            nameText = itemView.findViewById(R.id.textview_series_name);
            dateText = itemView.findViewById(R.id.textview_series_date);
            matchesText = itemView.findViewById(R.id.textview_series_matches);
        }
    }
}
