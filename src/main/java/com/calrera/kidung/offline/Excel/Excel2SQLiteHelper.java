/*
 * Copies each row of a POI sheet into MyTable1 as one record. The first six cells are read as text
 * and stored under Company, Product and PriceA to PriceD, in that column order. Every row is
 * inserted, including any header row, and cells that are missing become blank text. Inserts go
 * through XlsxCon.insert, so the caller must open the connection before calling and close it
 * afterwards.
 */
package com.calrera.kidung.offline.Excel;

import android.content.ContentValues;
import android.util.Log;

import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class Excel2SQLiteHelper {
    public static final String id = "_id";
    public static final String Product = "Product";
    public static final String Company = "Company";
    public static final String PriceA = "PriceA";
    public static final String PriceB = "PriceB";
    public static final String PriceC = "PriceC";
    public static final String PriceD = "PriceD";
    public static final String Tablename = "MyTable1";

    /**
     * rowIterator yields only rows that exist in the sheet, so fully empty rows produce no record.
     */
    public static void insertExcelToSqlite(XlsxCon db, Sheet sheet) {
        Iterator<Row> rowIter = sheet.rowIterator();
        while (rowIter.hasNext()) {
            Row myRow = rowIter.next();
            ContentValues contentValues = new ContentValues();
            // Force the first six cells to string type so they can be read as text
            Cell cell1 = myRow.getCell(0, Row.CREATE_NULL_AS_BLANK);
            // Setting the type to string turns a numeric cell such as 12 into the text "12";
            // without it getStringCellValue throws on numeric cells.
            cell1.setCellType(Cell.CELL_TYPE_STRING);
            Cell cell2 = myRow.getCell(1, Row.CREATE_NULL_AS_BLANK);
            cell2.setCellType(Cell.CELL_TYPE_STRING);
            Cell cell3 = myRow.getCell(2, Row.CREATE_NULL_AS_BLANK);
            cell3.setCellType(Cell.CELL_TYPE_STRING);
            Cell cell4 = myRow.getCell(3, Row.CREATE_NULL_AS_BLANK);
            cell4.setCellType(Cell.CELL_TYPE_STRING);
            Cell cell5 = myRow.getCell(4, Row.CREATE_NULL_AS_BLANK);
            cell5.setCellType(Cell.CELL_TYPE_STRING);
            Cell cell6 = myRow.getCell(5, Row.CREATE_NULL_AS_BLANK);
            cell6.setCellType(Cell.CELL_TYPE_STRING);
            // Logs the six values of every row, one log line per column.
            Log.i("mydata0", myRow.getCell(0, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            Log.i("mydata1", myRow.getCell(1, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            Log.i("mydata2", myRow.getCell(2, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            Log.i("mydata3", myRow.getCell(3, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            Log.i("mydata4", myRow.getCell(4, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            Log.i("mydata5", myRow.getCell(5, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            // Column A goes to Company, B to Product and C to F to PriceA to PriceD; a row holding
            // only "1" and "Title" stores Company "1", Product "Title" and empty strings, not
            // NULL, in the four Price columns.
            contentValues.put(Company, myRow.getCell(0, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            contentValues.put(Product, myRow.getCell(1, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            contentValues.put(PriceA, myRow.getCell(2, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            contentValues.put(PriceB, myRow.getCell(3, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            contentValues.put(PriceC, myRow.getCell(4, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
            contentValues.put(PriceD, myRow.getCell(5, Row.CREATE_NULL_AS_BLANK).getStringCellValue());

            try {
                // SQLiteDatabase.insert returns -1 on failure, so a failed row stops the whole
                // import there, keeping the rows already inserted.
                if (db.insert(Tablename, contentValues) < 0) {
                    return;
                }
            } catch (Exception e) {
                // A thrown exception is only logged and the loop moves on to the next row.
                Log.d("Exception in importing", e.getMessage());
            }
        }
    }
}
