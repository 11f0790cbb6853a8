/*
 * Stand-in for the BestPay SDK's com.bestpay.app.PaymentTask (a billing service, not served by any
 * registry). No BestPay client exists here, so nothing is ever paid: pay() only says so.
 */
package com.bestpay.app;

import android.app.Activity;
import android.widget.Toast;

public class PaymentTask {
    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String tn) {
        Toast.makeText(activity, "翼支付不可用，未支付", Toast.LENGTH_SHORT).show();
    }
}
