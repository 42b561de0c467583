/*
 * Caches the three text views and the claim button of one win row when the row is created. Code
 * that binds the row can then fill these public fields without looking them up again.
 */
package winners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

/**
 * Holds the views of one contest-win row (recyclerview_win_claim).
 */
public class WinnerViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, rankText, contestText;
    public Button claimButton;

    public WinnerViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.textview_winner_name);
        rankText = itemView.findViewById(R.id.textview_winner_rank);
        contestText = itemView.findViewById(R.id.textview_winner_contest);
        claimButton = itemView.findViewById(R.id.btn_winner_claim);
    }
}
