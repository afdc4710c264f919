package com.ixvevan.alarmsandsirens;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores which sound each home-screen widget plays, keyed by the widget id as text.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	 
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "widgetUpdate";
 
    // Widgets table name
    private static final String TABLE_WIDGETS = "widgets";
 
    // Widgets Table Columns names
    private static final String KEY_ID = "id";
    /**
     * widgetid is not unique, so one widget can have several rows.
     */
    private static final String KEY_WIDGET_ID= "widgetid";
    private static final String KEY_POZICIJA = "pozicija";
 
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it on insert. addWidget never sets it.
        String CREATE_WIDGETS_TABLE = "CREATE TABLE " + TABLE_WIDGETS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WIDGET_ID + " TEXT,"
                + KEY_POZICIJA + " TEXT" + ")";
        db.execSQL(CREATE_WIDGETS_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIDGETS);
 
        // Create tables again
        onCreate(db);
    }
 
    // Adding new widget
    void addWidget(DatabaseElement element) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        
        values.put(KEY_WIDGET_ID, element.getwidgetID());
        values.put(KEY_POZICIJA, element.getPozicija());
 
        // Inserting Row
        db.insert(TABLE_WIDGETS, null, values);
        db.close(); // Closing database connection
    }
 
    // Getting single widget
    DatabaseElement getWidget(int widgetid) {
        // Returns the first row whose widgetid text equals widgetid written in decimal, or null if
        // none matches.
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_WIDGETS, new String[] { KEY_ID,
                KEY_WIDGET_ID,KEY_POZICIJA }, KEY_WIDGET_ID + "=?",
                new String[] { String.valueOf(widgetid) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        if(cursor.getCount() != 0){
        // Indexes 1 and 2 follow the projection order id, widgetid, pozicija.
        DatabaseElement widget = new DatabaseElement(cursor.getString(1),cursor.getString(2));
        cursor.close();
        // return widget
        return widget;
        }
        else
        {
        	cursor.close();
        	return null;
        }
    }
 
    // Getting All Widgets
    public List<DatabaseElement> getAllWidgets() {
    	List<DatabaseElement> elementList = new ArrayList<DatabaseElement>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_WIDGETS;
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	DatabaseElement element = new DatabaseElement();
                // SELECT * returns columns in CREATE TABLE order, so 1 is widgetid and 2 is
                // pozicija.
                element.setwidgetID(cursor.getString(1));
                element.setPozicija(cursor.getString(2));
                
                // Adding widget to list
                elementList.add(element);
            } while (cursor.moveToNext());
        }
 
        cursor.close();
        // return widget list
        return elementList;
    }
 
    // Deleting single widget
    public void deleteWidget(int widgetID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row for this widget id, including duplicates left by repeated
        // configuration.
        db.delete(TABLE_WIDGETS, KEY_WIDGET_ID + " = ?",
                new String[] { String.valueOf(widgetID) });
        db.close();
    }
 
 
    // Getting widgets Count
    public int getWidgetsCount() {
        // Counts by fetching all rows and reading the cursor size.
        String countQuery = "SELECT  * FROM " + TABLE_WIDGETS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
 
}
