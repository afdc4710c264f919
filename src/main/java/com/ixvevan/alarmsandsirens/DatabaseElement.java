/*
 * Holds one widget row: the widget ID and the chosen sound position, both kept as strings.
 */
package com.ixvevan.alarmsandsirens;

public class DatabaseElement {

	 
    // private variables
    String _widgetID;
    /**
     * A decimal index into the sound arrays, which readers parse back to an int.
     */
    String _pozicija;
 
    // Empty constructor
    public DatabaseElement(){
 
    }
    // constructor
    public DatabaseElement(String widgetID, String pozicija){
        this._widgetID = widgetID;
        this._pozicija= pozicija;
    }

    // getting ID
    public String getwidgetID(){
        return this._widgetID;
    }
     
    // setting id
    public void setwidgetID(String widgetID){
        this._widgetID = widgetID;
    }
 
    // getting position
    public String getPozicija(){
        return this._pozicija;
    }
     
    // setting position
    public void setPozicija(String pozicija){
        this._pozicija = pozicija;
    }
 }
