package com.calrera.kidung.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as Android does and walks it as a user does. */
public final class App {
    /**
     * Length of every tune in ms. Expected times derive from it: 10000 ms gives a seek bar max of
     * 10000 and "00:10".
     */
    public static final int TUNE_MS = 10000;

    /** The launcher activity of the manifest, started and resumed; its import runs to the end. */
    public static Activity launch() throws Exception {
        // AsyncTask background work then runs inline on the calling thread; idle() below runs what
        // it posted back.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The launcher is resolved from the manifest, not named, so whichever activity is declared
        // there is used.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Runs the posted work, such as finishing the import and starting the next activity.
        idle();
        return activity;
    }

    /** The activity the launcher went on to, started and resumed. */
    public static MainActivity main() throws Exception {
        return mainController().get();
    }

    /**
     * Returns the controller so a test can recreate the activity. Needs the launcher to have
     * started an activity; otherwise next is null.
     */
    public static ActivityController<MainActivity> mainController() throws Exception {
        Intent next = shadowOf(launch()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Taps the item at position in the list now shown. */
    public static void tap(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // position is the index among the child views now attached.
        list.getChildAt(position).performClick();
        idle();
    }

    /** Taps the category, then the song in its list, and gives the song screen that opens. */
    public static Menu3 openSong(MainActivity activity, int category, int song) {
        tap(activity, category);
        tap(activity, song);
        // Null if no fragment tagged "Menu3" is shown.
        return (Menu3) activity.getSupportFragmentManager().findFragmentByTag("Menu3");
    }

    /** The tune of song number as Menu3 plays it from res/raw. */
    public static DataSource tune(int number) {
        // %03d pads to three digits: 1 gives kj001. It must equal the source Menu3 sets for the
        // getDataSource comparisons.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(String.format("android.resource://com.calrera.kidung.offline/raw/kj%03d", number)));
    }

    /** Makes the tunes in res/raw known to Robolectric's media player, each TUNE_MS long. */
    public static void registerTunes() {
        // Numbers 1 to 26 cover the rows of both sheets.
        for (int n = 1; n <= 26; n++) {
            // Duration TUNE_MS, preparation delay 0.
            ShadowMediaPlayer.addMediaInfo(tune(n), new ShadowMediaPlayer.MediaInfo(TUNE_MS, 0));
        }
    }

    /**
     * Runs what is due now; the clock does not move.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
