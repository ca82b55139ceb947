/*
 * Robolectric tests of the list screens: the categories, a category's songs, and going back from a
 * song to its category. shownItems reads the cardTitle text of each row the RecyclerView holds, in
 * order. tap and openSong pick rows by that same position.
 */
package com.calrera.kidung.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    static List<String> shownItems(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(((TextView) list.getChildAt(i).findViewById(R.id.cardTitle)).getText().toString());
        }
        return items;
    }

    @Test
    public void mainShowsEachCategoryOnce() throws Exception {
        // Each category appears once, in the order it first occurs among the songs.
        assertEquals(Arrays.asList("Pujian", "Doa", "Syukur"), shownItems(App.main()));
    }

    @Test
    public void tappingACategoryShowsOnlyItsSongs() throws Exception {
        MainActivity activity = App.main();

        // Position 1 is Doa, whose songs are 9 to 16.
        App.tap(activity, 1);

        assertEquals(Arrays.asList("Pujilah Doa 9", "Nyanyikan Doa 10", "Bersyukurlah Doa 11", "Mari datang Doa 12",
                "Bersukacita Doa 13", "Dengarlah Doa 14", "Terpujilah Doa 15", "Muliakanlah Doa 16"), shownItems(activity));
    }

    @Test
    public void tappingASongShowsItAndBackShowsItsCategory() throws Exception {
        MainActivity activity = App.main();

        App.openSong(activity, 2, 1);
        TextView lyrics = activity.findViewById(R.id.txtvertical);
        assertTrue(lyrics.getText().toString().startsWith("Nyanyikan Syukur 18\nbait lagu 18"));

        // Back from the song shows the Syukur list again, with 8 rows starting at song 17.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle();

        assertEquals("Pujilah Syukur 17", shownItems(activity).get(0));
        assertEquals(8, shownItems(activity).size());
    }

    @Test
    public void recreatingTheActivityKeepsTheOpenSong() throws Exception {
        // The controller is kept so the activity can be recreated; the fragment shown, with its
        // playName argument, comes back after recreate.
        ActivityController<MainActivity> controller = App.mainController();
        App.openSong(controller.get(), 1, 2);

        controller.recreate();
        App.idle();

        TextView lyrics = controller.get().findViewById(R.id.txtvertical);
        assertTrue(lyrics.getText().toString().startsWith("Bersyukurlah Doa 11\n"));
    }
}
