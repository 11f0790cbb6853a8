/*
 * Maps a special-car order's status tuple to display text, text colour and running-screen title
 * through three switches that share the same case layout. A caller passes the same five arguments
 * to each of them. A separate check reports whether the QQ app is installed.
 */
package com.mibelix.government.enterprise.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 专车订单状态的文字与颜色。status：0、1 待接单（bookStatus 为1是预约单），2 司机赶来，3 司机已到达，
 * 4 行程中（treatment 为真时行程已结束待支付），5 已完成（review 为真时已评价），6 已取消
 */
public class GMEUtil {

    /**
     * 行程列表与详情中的状态文字
     */
    public static String getZCStatus(Context context, int status, boolean treatment, boolean review, int bookStatus) {
        switch (status) {
            case 0:
            case 1:
                // bookStatus only changes statuses 0 and 1: status 1 with bookStatus 1 gives
                // "预约中", and with 0 it gives "等待接单".
                return bookStatus == 1 ? "预约中" : "等待接单";
            case 2:
                return "司机赶来中";
            case 3:
                return "司机已到达";
            case 4:
                // treatment matters only for status 4, and review only for status 5.
                return treatment ? "待支付" : "行程中";
            case 5:
                return review ? "已完成" : "待评价";
            case 6:
                return "已取消";
            default:
                // Unknown statuses give an empty label.
                return "";
        }
    }

    /**
     * 状态文字的颜色 "#RRGGBB"
     */
    public static String getZCColor(Context context, int status, boolean treatment, boolean review, int bookStatus) {
        switch (status) {
            case 0:
            case 1:
                // Waiting orders are orange whether or not they were booked ahead.
                return "#FF9800";
            case 2:
            case 3:
                return "#2196F3";
            case 4:
                // Status 4 is red while awaiting payment and green while driving.
                return treatment ? "#F44336" : "#4CAF50";
            case 5:
                // Unreviewed trips share the blue of statuses 2 and 3; reviewed ones turn grey.
                return review ? "#999999" : "#2196F3";
            default:
                // Status 6 and unknown statuses fall through to grey.
                return "#999999";
        }
    }

    /**
     * 行程中界面的标题
     */
    public static String getRunningTitle(Context context, int status, boolean treatment, boolean review, int bookStatus) {
        switch (status) {
            case 0:
            case 1:
                return bookStatus == 1 ? "预约成功" : "等待司机接单";
            case 2:
                return "等待接驾";
            case 3:
                return "司机已到达";
            case 4:
                return treatment ? "行程结束" : "行程中";
            case 5:
                return "订单完成";
            case 6:
                return "订单已取消";
            default:
                // Unknown statuses get the generic trip-detail title instead of an empty one.
                return "行程详情";
        }
    }

    /**
     * 是否安装了QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, and that
            // becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
