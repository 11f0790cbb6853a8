/*
 * Runs keyword place searches within a region for the site picker. Each non-null parsed
 * ChoiceSiteBean goes to the ChoiceConnector supplied at construction, and failed requests never
 * reach the connector.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class ChoicePresenter {
    private ChoiceConnector choiceConnector;

    ChoicePresenter(ChoiceConnector choiceConnector){
        this.choiceConnector = choiceConnector;
    }

    /**
     * 在城市内搜索地点
     * */
    void searchInCity(String region, String keyword) {
        // keyword is passed first and region second, the reverse of this method's own parameter
        // order, with GMEApp.TX_KEY added.
        ApiUtils.getInstance().getTxPoi(keyword, region, GMEApp.TX_KEY, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                ChoiceSiteBean choiceSiteBean = GsonUtil.parseJson(response, ChoiceSiteBean.class);
                if(choiceSiteBean!=null){
                    choiceConnector.searchInCity(choiceSiteBean);
                }
            }

            @Override
            protected void failure(String error) {

            }
        });
    }
}
