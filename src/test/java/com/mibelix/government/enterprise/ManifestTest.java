/*
 * Reads every activity the manifest declares through the package manager and starts each one with
 * a single shared intent. The intent carries every extra the callers pass, so screens that read
 * extras on creation have data. After settling, each activity's content frame must hold a child,
 * which shows its layout was set. Entries under .wxapi. and .ddshare. are still started but skip
 * that check.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.route.RouteDetailBean;
import com.mibelix.government.enterprise.view.work.WorkRuleBean;

import org.junit.Test;

import java.io.Serializable;
import java.util.List;

/** Every activity of the manifest opens with its layout, given the extras its callers pass. */
public class ManifestTest extends AppTestBase {

    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        String token = tokenFor(ADMIN);
        SharedPreferencesUtil.setParam(app, "token", token);
        // The token is set both in preferences and in GMEApp.token before any activity starts.
        GMEApp.token = token;
        // Gson's fromJson parses leniently, so the unquoted keys and single quotes are accepted;
        // carTypeList is itself a JSON string nested inside.
        List<WorkRuleBean.DataBean.RuleListBean> rules = new Gson().fromJson("[{ruleName:'公务用车',strRuleId:'1',useCountType:1,"
                + "carTypeList:'[{\"name\":\"舒适型5座\"}]'}]", new TypeToken<List<WorkRuleBean.DataBean.RuleListBean>>() { }.getType());
        RouteDetailBean detail = new Gson().fromJson("{code:0,data:{runTime:20,mileage:8.5,startPrice:10,mileagePrice:20.4,"
                + "runTimePrice:6,budgetPay:36.4,realPay:36.4}}", RouteDetailBean.class);

        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The lower bound keeps the loop from passing by checking too few activities.
        assertTrue(activities.length >= 38);
        for (ActivityInfo info : activities) {
            // asSubclass throws ClassCastException for any manifest entry that is not an Activity.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // Both spellings of a key, such as orderId and order_id or ruleList and list, are set
            // because different screens read different names.
            Intent intent = new Intent(app, cls)
                    .putExtra("ruleType", "0").putExtra("ruleList", (Serializable) rules).putExtra("list", (Serializable) rules)
                    .putExtra("routeDetailBean", detail).putExtra("orderId", 1004).putExtra("order_id", 1004)
                    .putExtra("order_type", 2).putExtra("id", "20002").putExtra("ApplyId", "20001").putExtra("type", "1")
                    .putExtra("ruleId", "1").putExtra("url", "https://webpage.example/Enterprise/src/pages/manual/index.html")
                    .putExtra("phone", ADMIN).putExtra("start", "海南大厦").putExtra("city", "海口市");
            Activity activity = start(cls, intent);
            // Settling lets each screen's asynchronous start finish before its content is checked.
            settle();
            if (info.name.contains(".wxapi.") || info.name.contains(".ddshare.")) {
                continue; // entries the WeChat and DingTalk apps call: they show nothing of their own
            }
            // android.R.id.content is the frame that setContentView fills, so a missing first
            // child means no layout was set.
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertNotNull(info.name + " shows its layout", content.getChildAt(0));
        }
    }
}
