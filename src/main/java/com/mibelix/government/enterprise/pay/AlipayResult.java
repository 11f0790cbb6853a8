package com.mibelix.government.enterprise.pay;

import java.util.Map;

/**
 * Result of PayTask.payV2, read from the map the Alipay SDK returns. resultStatus "9000" means
 * paid.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
