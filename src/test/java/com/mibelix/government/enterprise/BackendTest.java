/*
 * Runs the app's ApiUtils calls against the test server through the same OkGoCallBack the screens
 * use, and checks the JSON replies after GsonUtil parses them. The one test sends a login code and
 * shows that a wrong code is refused with no data. It then logs in with the code the server last
 * issued, writes a contact through insertUrgency with the returned token, and reads it back
 * through getUrgency. reply turns each callback-based call into a blocking one by polling until
 * the success callback has stored the body.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.view.login.LoginBean;
import com.mibelix.government.enterprise.view.setting.UrgencyBean;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

import org.junit.Test;

import java.util.List;
import java.util.function.Consumer;

/** The backend stand-in through ApiUtils and OkGoCallBack, as the presenters call them. */
public class BackendTest extends AppTestBase {
    private final ApiUtils api = ApiUtils.getInstance();

    @Test
    public void loginByCodeThenAContactWrittenIsReadBack() {
        assertEquals(0, reply(cb -> api.sendCode(PLAIN_USER, "1", "", cb), EmptyBean.class).getCode());
        String right = server.lastCode(PLAIN_USER);
        // The wrong code is always a six-digit code that differs from the issued one: "111111"
        // when the server issued "000000", otherwise "000000".
        String wrong = right.equals("000000") ? "111111" : "000000";
        LoginBean refused = reply(cb -> api.setLogin("1", PLAIN_USER, wrong, cb), LoginBean.class);
        assertNotEquals(0, refused.getCode());
        assertNull(refused.getData());
        LoginBean login = reply(cb -> api.setLogin("1", PLAIN_USER, right, cb), LoginBean.class);
        assertEquals(0, login.getCode());
        // The login token authorises both later calls, so the insert and the read act on this
        // user.
        String token = login.getData().getToken();
        assertFalse(token.isEmpty());

        EmptyBean saved = reply(cb -> api.insertUrgency(token, GMEApp.appkey, null, "张三", "13900000000", "0", "", "", cb), EmptyBean.class);
        assertEquals(0, saved.getCode());
        List<UrgencyBean.DataBean.ConcatsListBean> contacts =
                reply(cb -> api.getUrgency(token, GMEApp.appkey, cb), UrgencyBean.class).getData().getConcatsList();
        // The size of 1 holds only if this user had no contacts before the write.
        assertEquals(1, contacts.size());
        assertEquals("张三", contacts.get(0).getName());
        assertEquals("13900000000", contacts.get(0).getPhone());
    }

    private <T> T reply(Consumer<OkGoCallBack> request, Class<T> bean) {
        // A one-element array lets the anonymous callback hand the body back, since it can capture
        // only effectively final locals.
        final String[] json = new String[1];
        request.accept(new OkGoCallBack() {
            @Override
            protected void succeed(String string) {
                json[0] = string;
            }

            @Override
            protected void failure(String string) {
                // A failure reply becomes an AssertionError that carries the server's message.
                throw new AssertionError(string);
            }
        });
        // Polls until succeed has filled the slot; a reply that never arrives ends in waitFor's
        // own failure.
        waitFor("the reply", () -> json[0] != null);
        return GsonUtil.parseJson(json[0], bean);
    }
}
