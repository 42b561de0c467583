/*
 * Shows the live batsmen as a scrolling list: the adapter takes a list of BatsmanScore, inflates
 * one recyclerview_batsman_live row per item and copies six of each item's string fields into that
 * row's text views. RecyclerView reuses rows here, so every bind overwrites all six views and no
 * value from an earlier batsman stays on screen.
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

public class BatsmanLiveAdapter extends RecyclerView.Adapter<BatsmanLiveAdapter.BatsmanLiveViewHolder> {
    private List<BatsmanScore> items ;
    private Context context;
    /**
     * Set to the index of the most recent bind; binds arrive in scroll order, not list order.
     */
    int lastPosition=-1;
    public BatsmanLiveAdapter (List<BatsmanScore> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public class BatsmanLiveViewHolder extends RecyclerView.ViewHolder {
        public TextView batsmanName,runs,balls,fours,sixes,strikeRate;



        /**
         * Finds the six text views once per inflated row, so binding does no view lookups; an id
         * absent from the layout leaves its field null and the later setText throws.
         */
        public BatsmanLiveViewHolder(View v) {
            super(v);
            batsmanName = (TextView) v.findViewById(R.id.textview_batsman_name1);
            runs = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_run_live);
            balls = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_ball_live);
            fours = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboar_4s_live);
            sixes = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_6s_live);
            strikeRate = (TextView) v.findViewById(R.id.textview_batsman_details1_scoreboard_strate_live);


        }


    }
    @Override
    public BatsmanLiveAdapter.BatsmanLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_batsman_live, parent, false);

        BatsmanLiveViewHolder vh = new BatsmanLiveViewHolder(v);
        return vh;

    }
    @Override
    public void onBindViewHolder(BatsmanLiveViewHolder holder, int position) {

        // position must be below the size RecyclerView last saw, so changing the list without a
        // notify call can throw IndexOutOfBoundsException here.
        BatsmanScore batsmanScore = items.get(position);
        String batname = batsmanScore.getBatsmanName();
        String  run = batsmanScore.getRuns();
        String  ball = batsmanScore.getBalls();
        String  four = batsmanScore.getFours();
        String  six = batsmanScore.getSixes();
        String strike = batsmanScore.getStrikeRate();
        // Read, but the live row has no dismissal view, so this value is not shown.
        String out = batsmanScore.getOut();

        holder.batsmanName.setText(batname);
        holder.runs.setText(run);
        holder.balls.setText(ball);
        holder.fours.setText(four);
        holder.sixes.setText(six);
        holder.strikeRate.setText(strike);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {



            }

        });


        lastPosition=position;

    }
    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default 0 for every row, so onCreateViewHolder inflates one layout and
        // ignores viewType.
        return super.getItemViewType(position);
    }




}
