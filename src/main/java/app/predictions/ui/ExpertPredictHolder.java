/*
 * Row holder for an expert prediction item, keeping each child view in a public field for the
 * binding adapter. It mirrors ExpertListHolder but reads the _predict ids for most views. The
 * channel image and verify icon use the same ids as that holder.
 */
package app.predictions.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

public class ExpertPredictHolder extends RecyclerView.ViewHolder {
    public TextView channelName,expertName,totalAccText;
    public TextView subscribers, expertTag, expertVerify;
    public ImageView channelImage, verifyIcon, teleTubeIcon;
    public RelativeLayout verifyLayout;
    public ExpertPredictHolder(View itemView) {
        super(itemView);
        channelImage = (ImageView)itemView.findViewById(R.id.Channel_image1);
        verifyIcon = (ImageView)itemView.findViewById(R.id.img_icon_verify);
        teleTubeIcon = (ImageView)itemView.findViewById(R.id.img_icon_tele_tube_predict);
        channelName = (TextView)itemView.findViewById(R.id.textview_channel_name_predict);
        subscribers = (TextView)itemView.findViewById(R.id.textview_subs_predict);
        expertVerify = (TextView)itemView.findViewById(R.id.textview_expert_verfy_predict);
        expertTag = (TextView)itemView.findViewById(R.id.textview_expert_tag_predict);
        expertName= (TextView) itemView.findViewById(R.id.textview_expert_predict);
        totalAccText= (TextView) itemView.findViewById(R.id.textview_total_acc_expert_predict1);
        // The verify layout id ends in P rather than the _predict suffix used above.
        verifyLayout = (RelativeLayout)itemView.findViewById(R.id.relative_verify_colmnP);
    }
}
