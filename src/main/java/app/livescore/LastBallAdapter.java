/*
 * Draws the recent deliveries as a row of small labelled badges, one per string in the list, and
 * colours each badge by the string's exact value. onCreateViewHolder inflates
 * recyclerview_last_ball and saves the parent's Context, which onBindViewHolder needs to resolve
 * colours, so a bind depends on a create having run first. updateItems can swap in a new list
 * later and redraws every badge.
 */
package app.livescore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;

import java.util.List;

public class LastBallAdapter extends RecyclerView.Adapter<LastBallAdapter.LastBallViewHolder> {
    /**
     * Held by reference: the constructor and updateItems store the caller's list as given, so
     * getItemCount and each bind read its current contents.
     */
    private List<String> items ;
    /**
     * Null until the first onCreateViewHolder, because the constructor takes no Context.
     */
    private Context context;
    LiveScoreFragment styler = new LiveScoreFragment();
    int lastPosition=-1;
    public LastBallAdapter (List<String> items) {
        this.items = items;

    }

    public class LastBallViewHolder extends RecyclerView.ViewHolder {
        public TextView ballText;
        public View divider;
        public LastBallViewHolder(View v) {
            super(v);

            ballText = (TextView) v.findViewById(R.id.tv_lastball_cycle);
            divider = v.findViewById(R.id.lastball_divider);


        }


    }
    @Override
    public LastBallAdapter.LastBallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_last_ball, parent, false);

        LastBallViewHolder vh = new LastBallViewHolder(v);
        // Saved here because the constructor gets no Context; each create overwrites it with the
        // parent's.
        context = parent.getContext();
        return vh;

    }
    @Override
    public void onBindViewHolder(LastBallViewHolder holder, int position) {
       // Keeps this holder out of the recycled pool. The branches below set different properties
       // ('4' and '6' leave text size alone, unmatched strings set nothing), so a reused badge
       // could keep the tint or size of an earlier ball.
       holder.setIsRecyclable(false);
        String ball = items.get(position);

        // A null entry becomes "null" here and then throws NullPointerException at the equals call
        // below.
        holder.ballText.setText(String.valueOf(ball));

        // Matching is exact and case-sensitive, and the first equal string wins. For example '3'
        // gets a white badge with dark text at 10sp, while 'w' or '5' matches no branch and keeps
        // the layout's own tint, colour and size.
        if (ball.equals("0")){
            // Tint, colour and size are applied only on API 21 and above, where
            // setBackgroundTintList exists; on older devices the badge shows just the text set
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    // Runs of 0 to 3 share one look: white badge, dark text, 10sp.
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.card_view_white)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.dark_black)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("1")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.card_view_white)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.dark_black)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("2")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.card_view_white)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.dark_black)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("3")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.card_view_white)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.dark_black)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("4")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    // A four gets a yellow_mild badge with white text and, unlike most branches,
                    // no text size call, so it keeps the layout's size.
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.yelow_mild)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                }
            }
        }

        else if (ball.equals("6")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    // Like the four branch but tinted limeGreen; the text size again comes from
                    // the layout.
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.limeGreen)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                }
            }
        }

        else if (ball.equals("W")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    // 'W', 'WK' and 'St.' all use a red badge with white text at 10sp.
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("WK")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("C/O")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    // 'C/O', 'LBW', 'B/O' and 'R/O' are also red but drop to 8sp, two points below
                    // the other badges, since each label is three characters.
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
                }
            }
        }

        else if (ball.equals("LBW")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
                }
            }
        }

        else if (ball.equals("B/O")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
                }
            }
        }

        else if (ball.equals("St.")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("R/O")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
                }
            }
        }


        else if (ball.equals("WB")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    // 'WB', 'Wd', 'NB', 'N4', 'LB' and 'Bye' share the txt_kabutar tint with white
                    // text at 10sp; 'Bye' has three letters yet stays at 10sp.
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.txt_kabutar)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("Wd")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.txt_kabutar)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("NB")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.txt_kabutar)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("N4")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.txt_kabutar)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("LB")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.txt_kabutar)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }

        else if (ball.equals("Bye")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    holder.ballText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.txt_kabutar)));
                    holder.ballText.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.text_white)));
                    holder.ballText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
            }
        }


        // Records the index of the latest bind, which follows scrolling rather than list order.
        lastPosition=position;

    }
    /**
     * Replaces the list reference rather than its contents; notifyDataSetChanged then makes
     * RecyclerView read getItemCount again and rebind every position. Without it the view would
     * keep the old badges and could ask for positions the new list lacks.
     */
    public void updateItems(List<String> newItems){
        items = newItems;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {

        // Throws NullPointerException if updateItems was given null.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default 0 for every position, so all badges share one layout.
        return super.getItemViewType(position);
    }




}
