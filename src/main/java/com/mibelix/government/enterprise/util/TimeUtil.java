/*
 * Builds the time strings used by picker wheels and for display. From the current clock it derives
 * the hours still open today and the ten-minute slots, and it converts between epoch values and
 * formatted dates. Hour lists and minute lists pair up by index: getmD2 counts its entries with
 * the same rule as getTodayHourData, and getmD's 24 entries match getHourData's 24 hours. Each
 * formatter is created per call and uses the default time zone and locale.
 */
package com.mibelix.government.enterprise.util;

import com.mibelix.government.enterprise.widget.timerView.IPickerViewData;
import com.mibelix.government.enterprise.widget.timerView.PickerViewData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    /**
     * Returns epoch seconds as text by keeping the first 10 digits of the millisecond value, so
     * 1291778220000 becomes "1291778220". If parsing fails it returns null.
     */
    public static String data(String time)
    {
        String times=null;
        SimpleDateFormat sdr=new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date date;
        try {
            date = sdr.parse(time);
            times=String.valueOf(date.getTime()).substring(0,10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    /**
     * Returns today moved by distanceDay days as 年月日 text. Calendar's default lenient mode lets
     * the day overflow into the next or previous month, so -1 on the first of a month gives the
     * previous month's last day.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy年MM月dd日");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting and then parsing again keeps only the calendar date and drops the time of
            // day.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }
    /**
     * Lists today's selectable hours, from the current hour up to 23, without zero padding. After
     * minute 20 the current hour is skipped, so at 14:25 the list runs from 15时 to 23时. At 23:25
     * it stays 23时 alone, because the step is only taken below hour 23.
     */
    public static ArrayList<String> getTodayHourData(){
        int max=currentHour();
        if(max<23&&currentMin()>20)
        {
            max+=1;
        }
        ArrayList<String> lists=new ArrayList<String>();
        for (int i=max;i<24;i++){
            lists.add(i+"时");

        }
        return lists;
    }
    public static ArrayList<String> getHourData(){
        ArrayList<String> lists=new ArrayList<String>();
        for (int i=0;i<24;i++){
            // There are always 24 entries, and hours below 10 are padded to two digits, such as
            // 05时.
            if(i<10)
            {
                lists.add("0"+i+"时");
            }
            else {
                lists.add(i+"时");
            }

        }
        return lists;
    }
    /**
     * 获取分钟数据
     */
    public static ArrayList<IPickerViewData> getMinData(){
        int minint=0;
        if(currentHour()>=23&&currentMin()>20){
            if(currentMin()>20)
            {
                minint=0;
            }
            else if(currentMin()>30){
                minint=1;
            }
            else if(currentMin()>40){
                minint=2;
            }
            else if(currentMin()>50)
            {
                minint=3;
            }
        }

        ArrayList<IPickerViewData> dataArrayList=new ArrayList<IPickerViewData>();
        // Each path leaves minint at 0, so the result is the six labels 00分, 10分 up to 50分.
        for (int i=minint;i<6;i++){
            if(i==0)
            {
                dataArrayList.add(new PickerViewData( "00分"));
            }
            else
                dataArrayList.add(new PickerViewData(i*10+"分"));
        }
        return dataArrayList;
    }
    public static ArrayList<ArrayList<IPickerViewData>> getmD(int type){
        ArrayList<ArrayList<IPickerViewData>> minLists=new ArrayList<ArrayList<IPickerViewData>>();
        // Type 1 gives the first hour today's remaining minutes and the other 23 hours the full
        // list. Any other type gives 24 full lists.
        if(type==1)
        {
            for (int i=0;i<24;i++){
                if(i==0)
                    minLists.add(getTodyMinData());
                else minLists.add(getMinData());

            }
        }
        else {
            for (int i=0;i<24;i++){
                minLists.add(getMinData());

            }
        }

        return minLists;
    }
    public static ArrayList<ArrayList<IPickerViewData>> getmD2(){
        int max=currentHour();
        if(max<23&&currentMin()>20)
        {
            max+=1;
        }
        // This uses the same hour rule as getTodayHourData, so value equals that list's size and
        // the first minute list lines up with the first hour. At 14:25, value is 9.
        int value=24-max;
        ArrayList<ArrayList<IPickerViewData>> minLists=new ArrayList<ArrayList<IPickerViewData>>();
        for (int i=0;i<value;i++){
            if(i==0)
                minLists.add(getTodyMinData());
            else minLists.add(getMinData());

        }
        return minLists;
    }

    /**
     * 获取当天时间分钟数据
     */
    public static ArrayList<IPickerViewData> getTodyMinData() {
        int min = currentMin();
        int current=0;
        // Maps the current minute to a starting slot. Minute 45 gives current 2, so the labels run
        // from 20分 to 50分. Minute 0 matches no branch, so all six labels from 0分 are kept, and
        // here the first label is 0分 rather than getMinData's 00分.
        if(min>30&&min<=40)
        {
            current=1;
        }
        else if(min>40&&min<=50){
            current=2;
        }
        else if(min>50){
            current=3;
        }
        else if(min>0&&min<=10){
            current=4;
        }
        else if(min>10&&min<=20){
            current=5;
        }
        else   if(min>20&&min<=30)
        {
            current=0;
        }
        ArrayList<IPickerViewData> dataArrayList=new ArrayList<IPickerViewData>();
        for (int i=current;i<6;i++){
            dataArrayList.add(new PickerViewData(i*10+"分"));
        }

        return dataArrayList;
    }
    //	当前分钟
    public static int currentMin() {
        // Each helper reads a new Calendar, so two calls made across a minute or hour boundary can
        // see different values.
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    //	当前小时
    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    //	当前年份
    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    /**
     * 时间戳转string
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
// 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        // The input is in seconds and is scaled to milliseconds. Long.valueOf throws
        // NumberFormatException for non-numeric text.
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    /**
     * Unlike the String overload of getStrTime, this method and the long overloads that follow
     * take milliseconds.
     */
    public static String getStrTimeForApplyList(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static String getStrTime(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getStrTimeType(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getStrTimeType(String cc_time) {
        // Date(String) reads the text as a date string, not as an epoch number, and throws
        // IllegalArgumentException when it cannot parse it.
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    /**
     * 把时间戳转换成 yyyy/mm/dd 星期几
     */
    public static String getTimeStr(long cc_time) {
        Date date = new Date(cc_time);
        // EEEE prints the full weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd EEEE");
        return sdf.format(date);
    }
    public static String getTimeStrFroApply(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        return sdf.format(date);
    }
    public static String getTimeStrForRoute(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm EEEE");
        return sdf.format(date);
    }
    public static String getTimeStrForRouteDetail(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }
    public static String getTimeStrForApplyDetail(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }

    public static String getTimeStrForAppluCar(long cc_time) {
        Date date = new Date(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(date);
    }

    public static long getTimeStamp(final String timeStr, final String format) {
        long time = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            time = dateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A ParseException leaves 0, which cannot be told apart from the epoch instant.
        return time;
    }
}
