/*
 * Robolectric tests of XlsxCon's queries and raw row access against the 24 rows the first launch
 * imports. song builds the row map a query is expected to return, one entry per column, so
 * assertEquals compares whole rows.
 */
package com.calrera.kidung.offline.Excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.calrera.kidung.offline.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class XlsxConTest {

    static HashMap<String, String> song(String company, String product, String title, String tune, String fav) {
        HashMap<String, String> map = new HashMap<>();
        map.put(XlsxCon.Company, company);
        map.put(XlsxCon.Product, product);
        map.put(XlsxCon.PriceA, title);
        // Lyrics are the title and three more lines joined by <br>, the form Menu3 shows with line
        // breaks.
        map.put(XlsxCon.PriceB, title + "<br>bait lagu " + company + " baris dua<br>dan baris tiga<br>Amin");
        map.put(XlsxCon.PriceC, tune);
        map.put(XlsxCon.PriceD, fav);
        return map;
    }

    @Test
    public void queriesReturnTheRightRowsAndColumns() throws Exception {
        XlsxCon db = new XlsxCon(App.launch());
        HashMap<String, String> song14 = song("14", "Doa", "Dengarlah Doa 14", "KJ014.MID", "0");

        ArrayList<HashMap<String, String>> syukur = db.getProducts("Syukur");
        // Syukur holds songs 17 to 24 in order; Natal has no rows until a re-import.
        assertEquals(8, syukur.size());
        assertEquals(song("17", "Syukur", "Pujilah Syukur 17", "KJ017.MID", "0"), syukur.get(0));
        assertEquals(song("24", "Syukur", "Muliakanlah Syukur 24", "KJ024.MID", "0"), syukur.get(7));
        assertEquals(0, db.getProducts("Natal").size());

        assertEquals(1, db.getPlay("Dengarlah Doa 14").size());
        assertEquals(song14, db.getPlay("Dengarlah Doa 14").get(0));
        // Given 14, getnext and getprev each return row 14 itself, and 25 finds nothing among 24
        // rows.
        assertEquals(song14, db.getnext("14").get(0));
        assertEquals(song14, db.getprev("14").get(0));
        assertTrue(db.getnext("25").isEmpty());

        // The favourite flag comes first and the song number second; 1 sets PriceD of song 14 and
        // 0 clears it.
        db.savefav("1", "14");
        assertEquals(song("14", "Doa", "Dengarlah Doa 14", "KJ014.MID", "1"), db.getfavPlay().get(0));
        assertEquals(1, db.getfavPlay().size());
        db.savefav("0", "14");
        assertTrue(db.getfavPlay().isEmpty());
    }

    @Test
    public void rowsCanBeReadInsertedAndDeleted() throws Exception {
        XlsxCon db = new XlsxCon(App.launch());
        // open comes before the raw calls getAllRow, insert and delete, and close after them.
        db.open();

        Cursor rows = db.getAllRow(XlsxCon.Tablename);
        assertEquals(24, rows.getCount());
        rows.moveToLast();
        assertEquals("24", rows.getString(rows.getColumnIndex(XlsxCon.Company)));
        rows.close();

        ContentValues values = new ContentValues();
        values.put(XlsxCon.Company, "25");
        values.put(XlsxCon.Product, "Natal");
        // insert gives 25, one past the 24 imported rows, and getnext then finds the new row.
        assertEquals(25, db.insert(XlsxCon.Tablename, values));
        assertEquals("Natal", db.getnext("25").get(0).get(XlsxCon.Product));

        db.delete();
        assertTrue(db.getallPlay().isEmpty());
        db.close();
    }
}
