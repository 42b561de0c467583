/*
 * Lists squad players, each row showing a name, a detail line and a photo. onBindViewHolder sets
 * the two texts and asks Picasso to load the player's image URL into the row's ImageView, and
 * updatePlayers swaps in a new list and redraws all rows.
 */
package app.livescore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.SquadViewHolder> {
    private List<SquadPlayer> players ;
    private Context context;
    int lastPosition=-1;
    public SquadAdapter (List<SquadPlayer> players, Context context) {
        this.players = players;
        this.context = context;
    }

    public class SquadViewHolder extends RecyclerView.ViewHolder {
        public ImageView playerImage;
        public TextView playerName,playerDetail;

        public SquadViewHolder(View v) {
            super(v);
            playerImage = (ImageView) v.findViewById(R.id.img_squad_player);
            playerName = (TextView) v.findViewById(R.id.tv_batsman_squad);
            playerDetail = (TextView) v.findViewById(R.id.tv_batsman1_squad);

        }


    }
    @Override
    public SquadAdapter.SquadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_squad, parent, false);

        SquadViewHolder vh = new SquadViewHolder(v);
        return vh;

    }



    @Override
    public void onBindViewHolder(SquadViewHolder holder, int position) {

        SquadPlayer playerSquad = players.get(position);
        String strBatName = playerSquad.getName();
        String strBatDetail = playerSquad.getDetail();

        holder.playerName.setText(strBatName);
        holder.playerDetail.setText(strBatDetail);

        String imgString = playerSquad.getImageUrl();

        // fit() waits until the ImageView is measured and resizes the image to its bounds,
        // centerCrop fills those bounds and crops the overflow, and the placeholder shows until
        // the load ends. Calling into() on a reused row's ImageView cancels any earlier request
        // for it, so a slow load for a previous player cannot overwrite this one.
        Picasso.get()
                .load(imgString)
                .fit().centerCrop()
                .placeholder(R.drawable.cricchamp_blacknwhite)
                .into(holder.playerImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {



            }

        });


        lastPosition=position;

    }
    /**
     * Swaps the list reference and calls notifyDataSetChanged so every row is rebound and
     * getItemCount reads the new size.
     */
    public void updatePlayers(List<SquadPlayer> newPlayers){
        players = newPlayers;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {

        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every row, matching the single layout inflated above.
        return super.getItemViewType(position);
    }




}
