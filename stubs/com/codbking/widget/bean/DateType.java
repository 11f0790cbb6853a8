/*
 * Stand-in for the PickTime library's com.codbking.widget.bean.DateType (no registry serves it):
 * which wheels DatePickDialog shows; the app uses year-month-day only.
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
