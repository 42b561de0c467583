package common;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds its Context for code that has none at hand, such as fragments' field initialisers.
 */
public class AppContextHolder extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until the application's onCreate has run, so getContext returns null before
        // then.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
