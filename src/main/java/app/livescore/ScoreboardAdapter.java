/*
 * Fills the full scoreboard: each BatsmanScore becomes one recyclerview_scoreboard_list row
 * showing name, runs, balls, fours, sixes, strike rate and the dismissal text. Holders find their
 * views once when created and are filled in onBindViewHolder, and the row count follows the size
 * of the held list.
 */
package app.livescore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

import java.util.List;


/**
 * Binds one BatsmanScore per row; the list passed in is held by reference, so changes to it show
 * only after a notify call.
 */
public class ScoreboardAdapter extends RecyclerView.Adapter<ScoreboardAdapter.ScoreboardViewHolder> {
    private List<BatsmanScore> items ;
    private Context context;
    int lastPosition=-1;
    public ScoreboardAdapter (List<BatsmanScore> items, Context context) {
        this.items = items;
        this.context = context;
    }
    public class ScoreboardViewHolder extends RecyclerView.ViewHolder {
        public TextView batsmanName,runs,balls,fours,sixes,strikeRate,dismissal;
        /**
         * Finds all seven text views once per row; a missing id leaves that field null and the
         * matching setText in a bind throws.
         */
        public ScoreboardViewHolder(View v) {
            super(v);
            batsmanName = (TextView) v.findViewById(R.id.textview_batsman_name1_scoreboard);
            runs = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_run);
            balls = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_ball);
            fours = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboar_4s);
            sixes = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_6s);
            strikeRate = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_strate);
            dismissal = (TextView) v.findViewById(R.id.textview_batsman_out_scoreboard);

        }
    }
    @Override
    public ScoreboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_scoreboard_list, parent, false);

        ScoreboardViewHolder vh = new ScoreboardViewHolder(v);
        return vh;

    }
    @Override
    public void onBindViewHolder(ScoreboardAdapter.ScoreboardViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView discards it once it leaves the
        // screen and inflates a fresh row for the next position.
        holder.setIsRecyclable(false);
        // position must be below the size RecyclerView last saw; changing the list without a
        // notify can throw IndexOutOfBoundsException here.
        BatsmanScore Score = items.get(position);
        String batname = Score.getBatsmanName();
        String run = Score.getRuns();
        String ball = Score.getBalls();
        String four = Score.getFours();
        String six = Score.getSixes();
        String strike = Score.getStrikeRate();
        // Every getter returns a String, and each value is put on screen as given, with no parsing
        // or formatting.
        String dismissal = Score.getOut();

        holder.batsmanName.setText(batname);
        holder.runs.setText(run);
        holder.balls.setText(ball);
        holder.fours.setText(four);
        holder.sixes.setText(six);
        holder.strikeRate.setText(strike);
        holder.dismissal.setText(dismissal);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

            }

        });

        // Records the index of the latest bind, which follows scroll order.
        lastPosition=position;

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every row, so viewType in onCreateViewHolder never varies.
        return super.getItemViewType(position);
    }
}
