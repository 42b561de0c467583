/*
 * Drives the app's real start inside Robolectric and leaves a picture and a text dump of the
 * screen that settles last. The steps in start run in a fixed order while a score-API server is
 * up. The finally block stops that server whatever step throws. printTexts then walks the decor
 * view's tree.
 */
package com.evratra.cricbuzz.cricketline.nebula;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import scoreapi.ScoreApiServer;

/**
 * The host's part of starting the app (run by `mvn test -Pstart`, not a test): the score-API stand-in on the sample
 * data of stubs/, the manifest's content providers, its launcher activity and each activity it starts, the main looper run while the screen
 * loads, then a picture of the screen in target/start-screen.png and its texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server starts before any provider or activity exists, so whatever they fetch on
        // creation already finds it.
        ScoreApiServer server = ScoreApiServer.start(new File("stubs/sample-data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Each provider the manifest declares is created from its class name and authority. A
            // provider class missing from the classpath stops the run with ClassNotFoundException.
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // Follows the chain of started activities. Each one is built through setup (created,
            // started, resumed) with the intent that started it, and the next intent is consumed
            // from the application's record. screen ends as the last activity built: a launcher
            // activity that starts a second screen leaves screen pointing at the second.
            while (intent != null) {
                Class<? extends Activity> activity =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(activity, intent).setup().get();
                intent = shadowOf(app).getNextStartedActivity();
            }
            // Fifty rounds of running queued main-looper work, with 100 ms of real sleep after
            // each, give asynchronous loads about five seconds to post their results before the
            // picture is taken.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which follows from the class's
            // screen qualifiers. ARGB_8888 keeps full colour for the PNG.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality value of 100 is ignored.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + screen.getClass().getName() + " (picture: target/start-screen.png)");
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the non-empty text of every visible TextView, depth first with children in index
     * order. Buttons and edit fields are TextViews too, so they are printed. A view that is not
     * VISIBLE hides its whole subtree, so INVISIBLE and GONE branches print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
