/*
 * Contract for views that can show and hide a loading indicator.
 */
package com.mibelix.government.enterprise.base;

public interface BaseConnector {
    void showLoading();
    void hideLoading();
}
