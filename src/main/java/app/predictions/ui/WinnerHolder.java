/*
 * Row holder for a winner entry that keeps the image, name, wins and rank views, each found once
 * by id.
 */
package app.predictions.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

public class WinnerHolder extends RecyclerView.ViewHolder {
    public ImageView winnerImage;
    public TextView winnerName, winsText, rankText;
    public WinnerHolder(View itemView) {
        super(itemView);
        winnerImage = (ImageView)itemView.findViewById(R.id.image_winner_expert);
        winnerName = (TextView)itemView.findViewById(R.id.textview_winners_username);
        // Selecting the name view lets a marquee ellipsize setting scroll it; the other text views
        // are not selected.
        winnerName.setSelected(true);
        winsText = (TextView)itemView.findViewById(R.id.textview_winners_win);
        rankText = (TextView)itemView.findViewById(R.id.textview_winners_rank);
    }
}
