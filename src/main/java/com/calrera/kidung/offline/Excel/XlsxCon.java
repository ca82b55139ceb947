/*
 * Wraps one SQLite file holding a single table, MyTable1, with an auto-increment _id and six
 * nullable text columns. Writes use the db field, which is set only by open() and released by
 * close(). Each query method instead takes its own writable database from the helper and turns
 * every matching row into a HashMap keyed by column name. The queries read columns by position 1
 * to 6, so they depend on the column order fixed in DBHelper.onCreate. Excel fills the table
 * through open, delete, insert and close; the rest are lookups by one column's value.
 */
package com.calrera.kidung.offline.Excel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class XlsxCon {
    public static final String id = "_id";
    public static final String Product = "Product";
    public static final String Company = "Company";
    public static final String PriceA = "PriceA";
    public static final String PriceB = "PriceB";
    public static final String PriceC = "PriceC";
    public static final String PriceD = "PriceD";
    public static final String Tablename = "MyTable1";
    public String cat;
    String TAG = "DBAdapter"; // Tag just for the LogCat window
    public DBHelper dbHelper;

    // For insert and update
    public SQLiteDatabase db;

    public XlsxCon(Context ctx) {
        dbHelper = new DBHelper(ctx);
    }

    // Open
    public void open() {
        // An already-open handle is reused; a SQLiteException is swallowed, leaving db as it was,
        // possibly null.
        if (db == null || !db.isOpen()) {
            try {
                // The first call on a new install runs DBHelper.onCreate, which creates the table.
                db = dbHelper.getWritableDatabase();
            } catch (SQLiteException ex) {

            }
        }
    }

    // Close
    public void close() {
        if (db != null)
            db.close();
    }

    // Insert
    public int insert(String tableName, ContentValues args) {
        // The row id is cast from long to int; -1 signals a failed insert.
        return (int) db.insert(tableName, null, args);
    }

    public void delete() {
        // Removes every row but does not reset AUTOINCREMENT, so after importing 100 rows and
        // re-importing, the new ids run 101 to 200.
        db.execSQL("delete from "+ Tablename);
    }


    // Query a certain table
    public Cursor getAllRow(String tableName) {
        // Rows come back ordered by _id; the caller owns the cursor and must close it.
        return db.query(tableName, null, null, null, null, null, id);
    }



    // Inner Class -> DBHelper
    private class DBHelper extends SQLiteOpenHelper {
        /**
         * Raising this makes the helper call onUpgrade on databases created with an older number.
         */
        private static final int VERSION = 1; // DB version
        // DB name
        private static final String DB_NAME = "MyDB1.db";



        public DBHelper(Context context) {
            super(context, DB_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            Log.i("create table", "create table");
            // This column order gives the positions the query methods read: 1 Company, 2 Product,
            // 3 PriceA, 4 PriceB, 5 PriceC, 6 PriceD.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + Tablename + "(" + id
                    + " INTEGER PRIMARY KEY AUTOINCREMENT," + Company + " TEXT NULL ," + Product + " TEXT NULL," + PriceA
                    + " TEXT NULL," + PriceB + " TEXT NULL," + PriceC + " TEXT NULL," + PriceD + " TEXT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + Tablename); // Drop older table
        }
    }
    /**
     * Returns every row whose Product text equals the argument exactly, or an empty list when none
     * match.
     */
    public ArrayList<HashMap<String, String>> getProducts(String Progr) {
        ArrayList<HashMap<String, String>> playList = new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT * FROM "+ Tablename+" where "+Product+" = ?";
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // The value is bound to the placeholder, not spliced into the SQL; String.valueOf turns a
        // null argument into the text "null", which then matches only that literal text.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(Progr)});

        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
                map.put(PriceD, cursor.getString(6));
                playList.add(map);
            } while (cursor.moveToNext());
        }
        return playList;
    }
    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them, not sorted by
     * _id.
     */
    public ArrayList<HashMap<String, String>> getallPlay() {
        ArrayList<HashMap<String, String>> playList = new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT * FROM "+ Tablename;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
                map.put(PriceD, cursor.getString(6));
                playList.add(map);
            } while (cursor.moveToNext());
        }
        return playList;
    }
    // Stores the favourite flag in PriceD; the UPDATE runs when the cursor is first moved
    public void savefav(String Progr,String date) {
        // The first argument becomes the new PriceD value and the second is matched against _id,
        // so savefav("1", "5") sets PriceD to "1" on the row with id 5.
        String selectQuery = " UPDATE "+ Tablename+" SET "+PriceD+ " = ? where "+ id +  " = ?";
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(Progr), String.valueOf(date)});

        // An UPDATE produces no result rows, so moveToFirst is false and this block does not run.
        if (cursor.moveToFirst()) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
                map.put(PriceD, cursor.getString(6));
        }
    }
    /**
     * Returns the rows whose Company text equals the argument; getprev runs the identical query,
     * so both give the same list for the same value.
     */
    public ArrayList<HashMap<String, String>> getnext(String Progr) {
ArrayList<HashMap<String, String>> playList = new ArrayList<HashMap<String, String>>();
Log.i("getid",Progr);
        String selectQuery = "SELECT * FROM "+ Tablename+" where "+Company+" = ?";
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(Progr)});

        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
               map.put(PriceD, cursor.getString(6));
                playList.add(map);
            } while (cursor.moveToNext());
        }
        return playList;

    }
    /**
     * Same Company match as getnext; any difference between the two lies in the value the caller
     * passes.
     */
    public ArrayList<HashMap<String, String>> getprev(String Progr) {
        ArrayList<HashMap<String, String>> playList = new ArrayList<HashMap<String, String>>();
        Log.i("getid",Progr);
        String selectQuery = "SELECT * FROM "+ Tablename+" where "+Company+" = ?";
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(Progr)});

        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
                map.put(PriceD, cursor.getString(6));
                playList.add(map);
            } while (cursor.moveToNext());
        }
        return playList;
    }
    /**
     * Matches on the PriceA column, the third spreadsheet column.
     */
    public ArrayList<HashMap<String, String>> getPlay(String artist) {
        ArrayList<HashMap<String, String>> playList = new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT * FROM "+ Tablename+" where "+PriceA+" = ?";
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(artist)});

        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
                map.put(PriceD, cursor.getString(6));
                playList.add(map);
            } while (cursor.moveToNext());
        }
        return playList;

    }

    public ArrayList<HashMap<String, String>> getfavPlay() {
        ArrayList<HashMap<String, String>> playList = new ArrayList<HashMap<String, String>>();
        // Compares PriceD as text with the literal '1', so only rows set to exactly "1", for
        // example through savefav("1", id), match; a stored "1.0" does not.
        String selectQuery = "SELECT * FROM "+ Tablename+" where "+PriceD+" = '"+1+"' ";
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(Company, cursor.getString(1));
                map.put(Product, cursor.getString(2));
                map.put(PriceA, cursor.getString(3));
                map.put(PriceB, cursor.getString(4));
                map.put(PriceC, cursor.getString(5));
                map.put(PriceD, cursor.getString(6));
                playList.add(map);
            } while (cursor.moveToNext());
        }
        return playList;
    }
}
