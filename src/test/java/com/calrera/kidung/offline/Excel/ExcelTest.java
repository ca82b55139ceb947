/*
 * Robolectric tests of the launcher activity Excel, driven through App.launch, which runs its
 * background import inline and idles the main loop before returning. They check that the first
 * start imports 24 rows and starts MainActivity. A second start keeps the table, since a favourite
 * set between the starts survives. A call to onActivityResult with requestcode, RESULT_OK and a
 * file Uri rebuilds the table with 26 rows.
 */
package com.calrera.kidung.offline.Excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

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
        // The progress dialog was made but is closed again, because the import has already
        // finished by the time launch returns.
        assertFalse(dialog.isShowing());
        ArrayList<HashMap<String, String>> songs = new XlsxCon(excel).getallPlay();
        assertEquals(24, songs.size());
        // Index 9 is the tenth row, song 10.
        assertEquals(XlsxConTest.song("10", "Doa", "Nyanyikan Doa 10", "KJ010.MID", "0"), songs.get(9));
        Intent next = shadowOf(excel).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterStartOpensMainWithoutImportingAgain() throws Exception {
        XlsxCon db = new XlsxCon(App.launch());
        db.savefav("1", "3");
        // Counting shown dialogs before the second start lets an equal count afterwards prove that
        // no new progress dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();

        Activity excel = App.launch();

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(24, db.getallPlay().size());
        assertEquals("3", db.getfavPlay().get(0).get(XlsxCon.Company));
        assertEquals(MainActivity.class.getName(), shadowOf(excel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reImportEmptiesTheTableAndImportsBothSheets() throws Exception {
        Excel excel = (Excel) App.launch();

        excel.onActivityResult(Excel.requestcode, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/kj.xls")));

        ArrayList<HashMap<String, String>> songs = new XlsxCon(excel).getallPlay();
        assertEquals(26, songs.size());
        assertEquals("26", songs.get(25).get(XlsxCon.Company));
        assertEquals("Natal", songs.get(25).get(XlsxCon.Product));
    }

    @Test
    public void reImportWithoutDataOrResultOkImportsNothing() throws Exception {
        Excel excel = (Excel) App.launch();
        XlsxCon db = new XlsxCon(excel);
        db.savefav("1", "3");

        // Each call lacks one condition: the first has no data and the second has no RESULT_OK.
        // The surviving favourite shows the table was not emptied.
        excel.onActivityResult(Excel.requestcode, Activity.RESULT_OK, null);
        excel.onActivityResult(Excel.requestcode, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("file:///sdcard/kj.xls")));

        assertEquals(24, db.getallPlay().size());
        assertEquals("3", db.getfavPlay().get(0).get(XlsxCon.Company));
    }
}
