package com.calrera.kidung.offline.Excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.calrera.kidung.offline.App;
import com.calrera.kidung.offline.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ExcelTest {

    @Test
    public void firstStartShowsProgressImportsSheetZeroAndOpensMain() throws Exception {
        Activity excel = App.launch();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertFalse(dialog.isShowing());
        ArrayList<HashMap<String, String>> songs = new XlsxCon(excel).getallPlay();
        assertEquals(24, songs.size());
        HashMap<String, String> song = songs.get(9);
        assertEquals("10", song.get(XlsxCon.Company));
        assertEquals("Doa", song.get(XlsxCon.Product));
        assertEquals("Nyanyikan Doa 10", song.get(XlsxCon.PriceA));
        assertEquals("Nyanyikan Doa 10<br>bait lagu 10 baris dua<br>dan baris tiga<br>Amin", song.get(XlsxCon.PriceB));
        assertEquals("KJ010.MID", song.get(XlsxCon.PriceC));
        assertEquals("0", song.get(XlsxCon.PriceD));
        Intent next = shadowOf(excel).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
