// Part of the stand-in for the app's backends, written for this app: the README's start command.
package standin.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as Android starts it, against the stand-in server: MyApp (Robolectric creates the
 * manifest's application), WelcomeActivity on a first launch (the privacy dialog ticked and
 * accepted), the domain config, then MainActivity. Prints the texts each screen shows and draws the
 * main screen to target/start-screen.png. Not a test: the normal test run skips it (its name
 * matches none of surefire's patterns); the README names the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            System.out.println("[start] WelcomeActivity, privacy dialog: " + texts(consent.getWindow().getDecorView()));
            ((CheckBox) consent.findViewById(R.id.cb_agree)).setChecked(true);
            consent.findViewById(R.id.confirm).performClick();
            System.out.println("[start] ticked and accepted; domain config from the stand-in");

            Intent main = null;
            for (int i = 0; i < 200 && main == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                main = shadowOf(welcome).getNextStartedActivity();
                if (main != null && main.getComponent() == null) main = null; // the notification permission request
                Thread.sleep(20);
            }
            if (main == null) throw new AssertionError("WelcomeActivity started nothing");

            MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            System.out.println("[start] score sockets connected: football " + server.sockets().await("football", 5000)
                    + ", basketball " + server.sockets().await("basketball", 5000));
            View screen = activity.getWindow().getDecorView();
            System.out.println("[start] MainActivity: " + texts(screen));
            System.out.println("[start] screenshot: " + draw(screen, new File("target/start-screen.png")));
        } finally {
            server.stop();
        }
    }

    /** The texts of the shown TextViews, in view order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the view out at the screen's size and draws it (Robolectric's native graphics). */
    private static String draw(View view, File png) throws Exception {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, screen.widthPixels, screen.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }
}
