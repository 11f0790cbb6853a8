/*
 * Plain data holder for one car type's fares in an area: IDs, price parts, estimated fee and
 * coupon values.
 */
package com.mibelix.government.enterprise.view.usecar;

public class ZcCarType {
    public long areaId;
    public long carTypeId;
    public double startPrice;//起步价
    public double mileagePrice;//里程价
    public double travelTimePrice;//时间价
    public String employIds;
    public double budgetPay;//预估费用
    public int number;//显示数字
    public double couponMoney;//优惠券总金额
    public long couponIds;//优惠券ID
}
