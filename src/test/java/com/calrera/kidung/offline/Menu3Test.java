/*
 * Robolectric tests of the song screen Menu3, reached by tapping a category and then a song from
 * MainActivity. Before each test the 26 tunes are registered with Robolectric's media player, each
 * 10 seconds long, so the shadow player can report durations and end songs. Tests press buttons,
 * then use wait to advance the main loop clock so that delayed starts, seek bar updates and song
 * ends happen. They read the player through the static Menu3.player.
 */
package com.calrera.kidung.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calrera.kidung.offline.Excel.XlsxCon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Menu3Test {
    MainActivity activity;

    @Before
    public void openApp() throws Exception {
        App.registerTunes();
        activity = App.main();
    }

    void press(int id) {
        activity.findViewById(id).performClick();
        App.idle();
    }

    /**
     * Runs the main loop tasks that fall due within the given seconds of simulated time.
     */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    String lyrics() {
        return ((TextView) activity.findViewById(R.id.txtvertical)).getText().toString();
    }

    /**
     * Resource id the view's background was created from, which tells the grey heart, the red
     * heart and the play icon apart.
     */
    int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    void assertPlaying(String title, int number) {
        assertTrue(lyrics().startsWith(title + "\n"));
        assertEquals(App.tune(number), shadowOf(Menu3.player).getDataSource());
        assertTrue(Menu3.player.isPlaying());
    }

    @Test
    public void openingShowsLyricsTitleHeartAndRequestsAd() throws Exception {
        Menu3 song = App.openSong(activity, 0, 0);

        // Each <br> of the lyrics column becomes a newline, and the title is the tune KJ001.MID
        // without its extension.
        assertEquals("Pujilah Pujian 1\nbait lagu 1 baris dua\ndan baris tiga\nAmin", lyrics());
        assertEquals("KJ001", activity.getTitle().toString());
        assertEquals(R.drawable.heartg, background(R.id.likebtn));
        // The ad stub never loads an ad.
        assertFalse(song.mInterstitialAd.isLoaded());
    }

    @Test
    public void playPausesResumesAndSeeks() throws Exception {
        App.openSong(activity, 0, 0);

        press(R.id.btnplay);
        // Playback does not start on the press itself but within the following second.
        assertFalse(Menu3.player.isPlaying());
        wait(1);
        assertTrue(Menu3.player.isPlaying());
        assertEquals(App.tune(1), shadowOf(Menu3.player).getDataSource());
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(App.TUNE_MS, seekBar.getMax());
        wait(3);
        int progress = seekBar.getProgress();
        assertTrue(progress >= 2000);
        // current_time shows the elapsed seconds and total_time the remaining seconds; at progress
        // 3000 they read 00:03 and 00:07.
        assertEquals(String.format("00:%02d", progress / 1000), ((TextView) activity.findViewById(R.id.current_time)).getText().toString());
        assertEquals(String.format("00:%02d", (App.TUNE_MS - progress) / 1000), ((TextView) activity.findViewById(R.id.total_time)).getText().toString());

        press(R.id.btnplay);
        assertFalse(Menu3.player.isPlaying());
        press(R.id.btnplay);
        assertTrue(Menu3.player.isPlaying());

        // Calls the listener the way a drag by the user to 8000 ms would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 8000, true);
        App.idle();
        assertEquals(8000, Menu3.player.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousShowAndPlayTheNeighbour() throws Exception {
        App.openSong(activity, 0, 0);

        press(R.id.btnnext);
        wait(1);
        assertPlaying("Nyanyikan Pujian 2", 2);
        press(R.id.btnprev);
        wait(1);
        assertPlaying("Pujilah Pujian 1", 1);
        // Song 1 has no predecessor, so previous keeps it.
        press(R.id.btnprev);
        wait(1);
        assertPlaying("Pujilah Pujian 1", 1);
    }

    @Test
    public void nextOnTheLastSongStaysThere() throws Exception {
        // Category 2 is Syukur, and its song 7 is song 24, the last row.
        App.openSong(activity, 2, 7);

        press(R.id.btnnext);
        wait(1);

        assertTrue(lyrics().startsWith("Muliakanlah Syukur 24\n"));
    }

    @Test
    public void heartStoresTheFavouriteAndReopeningShowsIt() throws Exception {
        App.openSong(activity, 0, 2);
        XlsxCon db = new XlsxCon(activity);

        press(R.id.likebtn);
        assertEquals(R.drawable.heartr, background(R.id.likebtn));
        assertEquals("3", db.getfavPlay().get(0).get(XlsxCon.Company));
        press(R.id.likebtn);
        assertTrue(db.getfavPlay().isEmpty());
        // A third press stores the favourite again, so reopening song 3 from its category list
        // shows the red heart.
        press(R.id.likebtn);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.tap(activity, 2);
        assertEquals(R.drawable.heartr, background(R.id.likebtn));
        press(R.id.likebtn);
        assertEquals(R.drawable.heartg, background(R.id.likebtn));
        assertTrue(db.getfavPlay().isEmpty());
    }

    @Test
    public void playAfterTheSongEndedPlaysItAgainAndLeavingReleasesThePlayer() throws Exception {
        App.openSong(activity, 0, 0);
        press(R.id.btnplay);
        wait(App.TUNE_MS / 1000 + 2);
        assertEquals(R.drawable.play, background(R.id.btnplay));

        press(R.id.btnplay);
        wait(1);
        assertPlaying("Pujilah Pujian 1", 1);

        // Kept before leaving, so the released player can still be checked.
        MediaPlayer played = Menu3.player;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        wait(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
    }

    @Test
    public void shuffleJumpsTwentySongsAtTheEndAndRepeatLoops() throws Exception {
        App.openSong(activity, 0, 0);
        // After two presses of shuffle, the end of song 1 moves playback to song 21, twenty songs
        // further on.
        press(R.id.shuffle);
        press(R.id.shuffle);
        press(R.id.btnplay);
        wait(1);

        wait(App.TUNE_MS / 1000 + 1);

        assertPlaying("Bersukacita Syukur 21", 21);

        // Two presses turn looping on and a third turns it off.
        press(R.id.repeat);
        press(R.id.repeat);
        assertTrue(Menu3.player.isLooping());
        press(R.id.repeat);
        assertFalse(Menu3.player.isLooping());
    }

    @Test
    public void mediaPlayerControlActsOnThePlayer() throws Exception {
        Menu3 song = App.openSong(activity, 0, 0);
        press(R.id.btnplay);
        wait(2);

        song.pause();
        assertFalse(Menu3.player.isPlaying());
        song.start();
        assertTrue(Menu3.player.isPlaying());
        // seekTo moves the player and, once the main loop runs, the seek bar as well.
        song.seekTo(6000);
        App.idle();
        assertEquals(6000, Menu3.player.getCurrentPosition());
        assertEquals(6000, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
    }
}
