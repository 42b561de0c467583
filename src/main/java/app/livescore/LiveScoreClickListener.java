/*
 * Forwards each click on the view it is attached to into the held LiveScoreHome's
 * onBackImageClicked, passing along the clicked view.
 */
package app.livescore;

import android.view.View;

import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;

public final class LiveScoreClickListener implements View.OnClickListener {
  public final LiveScoreHome home;

  public LiveScoreClickListener(LiveScoreHome home) {
    this.home = home;
  }

  @Override
  public final void onClick(View v) {
    this.home.onBackImageClicked(v);
  }
}
