/*
 * Converts between Unix timestamps in seconds, held as strings, and date text, using
 * SimpleDateFormat with the device's default time zone and locale.
 */
package com.ixnevio.baobei.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeChange {
    //10位时间戳转换成时间格式
    public static String timeStamp2Date(String seconds,String format) {
        // The literal text "null" is treated like a missing value and yields an empty string.
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending three zeros turns seconds into milliseconds, so "1600000000" becomes
        // 1600000000000. Non-numeric text throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }
    //日期格式转换成10位时间戳
    public static String date2TimeStamp(String date_str,String format){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Dividing by 1000 truncates milliseconds back to seconds. Any failure, including a
            // null format or unparsable text, is logged and gives an empty string.
            return String.valueOf(sdf.parse(date_str).getTime()/1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String Time2String(String mill){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String re_time=null;
        // Expects a numeric seconds string. Null or non-numeric input throws
        // NumberFormatException.
        long lcc_time = Long.valueOf(mill);
        re_time = sdf.format(new Date(lcc_time*1000));
        return re_time;
    }

    /**
     * 由日期转换为10位的时间戳字符串
     */
    public static String String2Time(String lcc_time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d ;
        String re_time = null;
        try {
            d = sdf.parse(lcc_time);
            long l = d.getTime();
            re_time = String.valueOf(l / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays null when parsing fails, whereas date2TimeStamp returns an empty string.
        return re_time;
    }
}
