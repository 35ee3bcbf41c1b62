/*
 * Converts between the compact digit forms used for dates and times (yyyyMMdd, HHmm, HHmmss) and
 * display text, and formats the current date or time in those forms. Each method catches every
 * exception and returns "" on failure instead of throwing.
 */
package com.bravoria.actadigital.utils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    /**
     * Reads fixed positions: characters 0-3 are the year, 4-5 the month and 6-7 the day, giving
     * DD/MM/AAAA. Input shorter than 8 characters, or null, gives "".
     */
    public static String formatAAAAMMDDtoDDMMAAAA( String date )
    {
        String result = "";
        try
        {
            result = date.substring(6, 8) + "/" + date.substring(4, 6) + "/" + date.substring(0, 4);
        }  catch ( Exception e ){}
        return result;
    }

    /**
     * Expects DD/MM/AAAA, reading the year at 6-9, month at 3-4 and day at 0-1, and returns
     * AAAAMMDD. Input shorter than 10 characters is returned unchanged, and null gives "".
     */
    public static String formatDDMMAAAtoAAAAMMDD( String date )
    {
        String result = "";
        try
        {
            if ( date.length() >= 10 )
                result = date.substring(6, 10) + date.substring(3, 5) + date.substring(0, 2);
            else
                result = date;
        }  catch ( Exception e ){}
        return result;
    }

    /**
     * Gives "DD de Month AAAA", with the month name taken from DateFormatSymbols for
     * LocaleSpanish.spanish and its first letter upper-cased.
     */
    public static String formatAAAAMMDDtoLongDate( String date )
    {
        String result = "";
        try
        {
            DateFormatSymbols dfs = new DateFormatSymbols(LocaleSpanish.spanish);
            String [] monthNames = dfs.getMonths();

            // The month digits are turned into a zero-based index, so "00", "13" or non-digits
            // throw and the method returns "".
            String monthName = monthNames[ Integer.parseInt(date.substring(4, 6)) - 1 ];
            monthName = monthName.substring(0, 1).toUpperCase(LocaleSpanish.spanish) + monthName.substring(1);

            result = date.substring(6, 8) + " de " + monthName + " " +  date.substring(0, 4);
        }  catch ( Exception e ){}
        return result;
    }

    public static String getDateNowAAAAMMDD()
    {
        String result = "";
        try
        {
            Calendar c = Calendar.getInstance();
            // A new SimpleDateFormat is made on each call, and the pattern gives eight digits.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", LocaleSpanish.spanish);
            result = df.format( c.getTime() );
        }  catch ( Exception e ){}
        return result;
    }

    public static String getDateNowAAAAMMDDHHMMSS()
    {
        String result = "";
        try
        {
            Calendar c = Calendar.getInstance();
            // Fourteen digits: date followed by hour, minute and second in 24-hour form.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", LocaleSpanish.spanish);
            result = df.format( c.getTime() );
        }  catch ( Exception e ){}
        return result;
    }

    public static String getHourNowHHMMSS()
    {
        String result = "";
        try
        {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HHmmss",  LocaleSpanish.spanish );
            result = df.format( c.getTime() );
        }  catch ( Exception e ){}
        return result;
    }

    /**
     * Example: "153045" gives "15:30:45". Everything after index 4 is kept, so "15304" gives
     * "15:30:4". Input shorter than 4 characters is returned unchanged, and null gives "".
     */
    public static String formatHourHHMMSS( String date )
    {
        String result = "";
        try
        {
            String hour = "";
            if ( date.length() >= 4 ) {
                hour = date.substring(0, 2) + ":" + date.substring(2, 4);
                if (date.length() >= 6 )
                    hour += ":" + date.substring(4);
            }
            else
                hour = date;
            result = hour;
        }  catch ( Exception e ){}
        return result;
    }

    public static String getHourNowHHMM()
    {
        String result = "";
        try
        {
            Calendar c = Calendar.getInstance();
            // Four digits in 24-hour form, with no separator.
            SimpleDateFormat df = new SimpleDateFormat("HHmm", LocaleSpanish.spanish);
            result = df.format( c.getTime() );
        }  catch ( Exception e ){}
        return result;
    }

    /**
     * Example: "1530" gives "15:30", and anything after index 4 is dropped. Shorter input is
     * returned unchanged, and null gives "".
     */
    public static String formatHourHHMM( String date )
    {
        String result = "";
        try
        {
            String hour = "";
            if ( date.length() >= 4 )
                hour = date.substring(0, 2) + ":" + date.substring(2, 4);
            else
                hour = date;
            result = hour;
        }  catch ( Exception e ){}
        return result;
    }
}
