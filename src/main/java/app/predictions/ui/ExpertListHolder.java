/*
 * Row holder for an expert list item. The constructor looks up each child view once by id and
 * keeps it in a public field. The adapter binding the rows can then set text, images and
 * visibility without searching the view tree on every bind.
 */
package app.predictions.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

public class ExpertListHolder extends RecyclerView.ViewHolder {
    public TextView channelName;
    public TextView tossText, matchText, sessionText, fantasyText, totalAccText;
    public TextView subscribers, expertTag, expertVerify;
    public ImageView channelImage, verifyIcon, teleTubeIcon;
    public CardView cardView;
    public RelativeLayout verifyLayout;
    public ExpertListHolder(View itemView) {
        super(itemView);
        // Each cast must match the view's type in the row layout, or the constructor throws
        // ClassCastException. An id the layout lacks leaves its field null.
        channelImage = (ImageView)itemView.findViewById(R.id.Channel_image1);
        verifyIcon = (ImageView)itemView.findViewById(R.id.img_icon_verify);
        channelName = (TextView)itemView.findViewById(R.id.textview_channel_name);
        // Selecting the TextView lets a marquee ellipsize setting scroll long channel names;
        // without it the text stays still.
        channelName.setSelected(true);
        subscribers = (TextView)itemView.findViewById(R.id.textview_subs);
        teleTubeIcon = (ImageView)itemView.findViewById(R.id.img_icon_tele_tube);
        expertVerify = (TextView)itemView.findViewById(R.id.textview_expert_verfy);
        expertTag = (TextView)itemView.findViewById(R.id.textview_expert_tag);
        tossText = (TextView)itemView.findViewById(R.id.textview_toss1);
        matchText = (TextView)itemView.findViewById(R.id.textview_match1);
        sessionText = (TextView)itemView.findViewById(R.id.textview_session1);
        fantasyText = (TextView)itemView.findViewById(R.id.textview_fantasy1);
        totalAccText = (TextView)itemView.findViewById(R.id.textview_total_acc_expert);
        verifyLayout = (RelativeLayout)itemView.findViewById(R.id.relative_verify_colmn);
        cardView = (CardView)itemView.findViewById(R.id.cardview_expertlist);
    }
}
