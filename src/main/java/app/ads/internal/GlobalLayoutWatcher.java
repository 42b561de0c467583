/*
 * Keeps a layout listener and a scroll listener registered only while the host is both resumed and
 * attached to a window. onResume and onWindowAttached each set their own flag, then register if
 * the other flag is already true. onPause and onWindowDetached clear their flag and unregister.
 * The attached flag turns repeated adds or removes into no-ops, so the listeners are not
 * registered twice.
 */
package app.ads.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.zn;

public final class GlobalLayoutWatcher
{
    private final View view;
    private Activity activity;
    /**
     * True from a completed addListeners until the next removeListeners.
     */
    private boolean attached;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean resumed;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private boolean windowAttached;
    
    public GlobalLayoutWatcher(final Activity activity, final View view, final ViewTreeObserver.OnGlobalLayoutListener layoutListener, final ViewTreeObserver.OnScrollChangedListener scrollListener) {
        this.attached = false;
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
        this.scrollListener = scrollListener;
    }
    
    /**
     * Returns the decor view's observer, or null when the activity, its window or its decor view
     * is missing.
     */
    private static ViewTreeObserver getViewTreeObserver(final Activity activity) {
        if (activity == null) {
            return null;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        final View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }
    
    private final void addListeners() {
        if (this.attached) {
            return;
        }
        // The layout listener goes onto the activity's decor observer and, through zn.a, onto the
        // watched view. The zn.a call happens even when no activity is set.
        if (this.layoutListener != null) {
            if (this.activity != null) {
                final ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
                }
            }
            zn.a(this.view, this.layoutListener);
        }
        // The scroll listener is registered only on the decor observer. Without an activity it is
        // not registered at all, yet attached still becomes true.
        final ViewTreeObserver decorObserver = getViewTreeObserver(this.activity);
        if (this.scrollListener != null && decorObserver != null) {
            decorObserver.addOnScrollChangedListener(this.scrollListener);
        }
        this.attached = true;
    }
    
    private final void removeListeners() {
        if (!this.attached) {
            return;
        }
        if (this.layoutListener != null) {
            // Observers are looked up from the current activity field, so removal acts on
            // whichever activity setActivity last stored.
            final ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
            }
            // The registration made through zn.a goes too.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        final ViewTreeObserver decorObserver = getViewTreeObserver(this.activity);
        if (this.scrollListener != null && decorObserver != null) {
            decorObserver.removeOnScrollChangedListener(this.scrollListener);
        }
        this.attached = false;
    }
    
    public final void onResume() {
        this.resumed = true;
        if (this.windowAttached) {
            this.addListeners();
        }
    }
    
    public final void onPause() {
        this.resumed = false;
        this.removeListeners();
    }
    
    /**
     * Registers nothing by itself; the new activity is used from the next addListeners or
     * removeListeners call.
     */
    public final void setActivity(final Activity activity) {
        this.activity = activity;
    }
    
    public final void onWindowAttached() {
        this.windowAttached = true;
        if (this.resumed) {
            this.addListeners();
        }
    }
    
    public final void onWindowDetached() {
        this.windowAttached = false;
        this.removeListeners();
    }
}
