/*
 * Declares the result callbacks an implementing view must provide on top of BaseConnector's, each
 * taking exactly one bean built from a response.
 */
package com.mibelix.government.enterprise.view.usecar;

import com.mibelix.government.enterprise.base.BaseConnector;

public interface UseCarConnector extends BaseConnector {
  /**
   * 获取车辆类型
   */
  void queryCarTypes(UseCarTypesBean bean);

  void queryPrice(UseCarPriceBean queryPriceBean);

  void selectUpCarByNearly(NearlyPointBean bean);

  //获取司机列表
  void queryEmploys(UseCarEmploysBean employsBean);

  //下单
  void creatOrder(OrderBean orderBean);

  void distanceCalcultion(DistanceCanlcultionBean bean);

  void drivingProject(DrivingProjectBean bean);

  void getRouteList(ReverseAddressBean bean);
}
