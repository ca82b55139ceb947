/*
 * Startup activity that fills the local database from the bundled spreadsheet on first run.
 * onCreate reads every stored row through XlsxCon. If rows exist it opens MainActivity at once; if
 * not, it shows a spinner dialog and starts a background task. That task runs devesh, which parses
 * the asset kj.xls with Apache POI, empties MyTable1, copies the first sheet in through
 * Excel2SQLiteHelper, dismisses the dialog and opens MainActivity. onActivityResult repeats the
 * import for the first two sheets when a result arrives under requestcode.
 */
package com.calrera.kidung.offline.Excel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calrera.kidung.offline.MainActivity;
import com.calrera.kidung.offline.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class Excel extends AppCompatActivity {
    Button btnimport;
    TextView lbl;
    ListView lv;
    XlsxCon controller1;
    AssetManager assetManager;
    ArrayList<HashMap<String, String>> myList;
    /**
     * Request code that onActivityResult matches before it runs its import.
     */
    public static final int requestcode = 1;
    XlsxCon controller = new XlsxCon(this);
    String category;
    static String tableName;
    private ProgressDialog mProgressDialog;

    public static final String id = "_id";
    public static final String Product = "Product";
    public static final String Company = "Company";
    public static final String Price = "Price";
    public static final String Tablename = "MyTable1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {

            mProgressDialog = new ProgressDialog(Excel.this);
            // Must be set before the background task runs, because devesh opens the asset through
            // it.
            assetManager = getAssets();
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setTitle("Mazmur 69:31");
            mProgressDialog.setMessage(getString(R.string.cleaning_in_progress));
            controller1 = new XlsxCon(Excel.this);
            // Opening the database through the helper creates the table if it is missing, so an
            // empty list means no import has run yet.
            myList = controller1.getallPlay();
            if (myList.size() != 0)
            {

                Log.i("excute1","non");
                Intent i = new Intent(Excel.this, MainActivity.class);
                startActivity(i);
                }

            else {
                // Database is empty: import the bundled workbook first
                Log.i("excute","excute");
                // The dialog stays up until devesh dismisses it after the last insert.
                mProgressDialog.show();
                new DownloadFileFromURL().execute();
            }
        } catch (Exception e) {
            // Any failure is only logged, so the activity stays on the splash layout.
            Log.i("datamineonetwo", e.toString());
        }
    }

    /**
     * The String parameters and result are unused; the task exists only to move devesh off the UI
     * thread.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... f_url) {

            devesh();
            return null;
        }
    }

    /**
     * Reads the whole workbook and inserts every row, so it needs a background thread, and it
     * relies on assetManager and mProgressDialog from onCreate.
     */
    public void devesh() {


        Log.i("datamineone", "myscccss");
        try {
            InputStream inputStream = assetManager.open("kj.xls");
            // Stays null if the stream cannot be parsed; getSheetAt then throws, the outer catch
            // logs it, and neither the dismiss nor the navigation happens.
            Workbook wb = null;
            try {
                POIFSFileSystem fs = new POIFSFileSystem(inputStream);
                wb = new HSSFWorkbook(fs);// Reads the workbook from the XLS file
                inputStream.close();
            } catch (IOException e) {
                Log.i("datamineone", e.toString());
                e.printStackTrace();
            }


            XlsxCon db = new XlsxCon(this);
            Sheet mySheet = wb.getSheetAt(0);
            if (mySheet == null) {
                return;
            }
            // The table is emptied in its own open and close pair before reopening for the insert,
            // so a rerun replaces the rows instead of adding duplicates.
            db.open();
            db.delete();
            db.close();
            db.open();
            Excel2SQLiteHelper.insertExcelToSqlite(db, mySheet);
            db.close();
            // Dismissal and navigation happen only after the copy returns, whether it inserted
            // every row or stopped early on a failed insert.
            mProgressDialog.dismiss();
            Intent i = new Intent(Excel.this, MainActivity.class);
            startActivity(i);

        } catch (Exception e) {
            Log.i("datamine", e.toString());
        }

    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // A cancelled or empty result carries no data, and reading its URI below would throw.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case requestcode:
                String FilePath = data.getData().getPath();
                if (resultCode == RESULT_OK) {
                    try {

                        // Whatever file was picked, the import reads the bundled asset.
                        InputStream inputStream = assetManager.open("kj.xls");
                        Workbook wb = null;
                        try {
                            POIFSFileSystem fs = new POIFSFileSystem(inputStream);
                            wb = new HSSFWorkbook(fs);// Reads the workbook from the XLS file
                            inputStream.close();
                        } catch (IOException e) {
                            lbl.setText("First " + e.getMessage());
                            e.printStackTrace();
                        }


                        XlsxCon db = new XlsxCon(this);
                        Sheet mySheet = wb.getSheetAt(0);
                        // POI throws for an index past the last sheet, so a one-sheet workbook
                        // ends in the catch below with nothing deleted.
                        Sheet mySheet1 = wb.getSheetAt(1);
                        if (mySheet == null) {
                            return;
                        } else if (mySheet1 == null) {
                            return;
                        } else {

                            // Clears first, then appends sheet 0 followed by sheet 1 into the same
                            // table, so both sheets' rows share one id sequence.
                            db.open();
                            db.delete();
                            db.close();
                            db.open();
                            Excel2SQLiteHelper.insertExcelToSqlite(db, mySheet);
                            Excel2SQLiteHelper.insertExcelToSqlite(db, mySheet1);
                            db.close();
                        }
                    } catch (Exception e) {
                        Log.i("datamine", e.toString());
                    }

                }
                break;
        }
    }

}
