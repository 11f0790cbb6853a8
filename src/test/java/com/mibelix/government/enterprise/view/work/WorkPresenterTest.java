/*
 * Checks that WorkPresenter's user request comes back as a WorkUserMessageBean through the
 * WorkConnector callback, first for a token the server refuses and then for the admin's token.
 */
package com.mibelix.government.enterprise.view.work;

import static org.junit.Assert.assertEquals;

import com.mibelix.government.enterprise.AppTestBase;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.base.EmptyBean;

import org.junit.Test;

/** WorkPresenter: the backend's encrypted reply, through OkGoCallBack, into the bean the connector gets. */
public class WorkPresenterTest extends AppTestBase {
    private WorkUserMessageBean user;

    @Test
    public void userMessageReachesTheConnectorAsItsBean() {
        WorkPresenter presenter = new WorkPresenter(new Connector());
        // The server refuses this token, and the refusal must still reach the connector as a bean
        // with code -2.
        GMEApp.token = "refused";
        presenter.getUserMessage();
        waitFor("the refusal", () -> user != null);
        assertEquals(-2, user.getCode());

        // Reset so that the next waitFor waits for the second answer and does not pass on the
        // first.
        user = null;
        GMEApp.token = tokenFor(ADMIN);
        presenter.getUserMessage();
        waitFor("the user", () -> user != null);
        assertEquals(0, user.getCode());
        assertEquals("王建国", user.getData().getName());
        assertEquals(ADMIN, user.getData().getPhone());
        // The admin's bean must carry roleId 1.
        assertEquals(1, user.getData().getRoleId());
    }

    /**
     * Only getUserMessage records its bean; every other callback ignores what it gets.
     */
    private class Connector implements WorkConnector {
        @Override
        public void getUserMessage(WorkUserMessageBean bean) {
            user = bean;
        }

        @Override
        public void getCompanyMessage(WorkCompanyMessageBean bean) {
        }

        @Override
        public void getUpdataVersion(UpdataBean bean) {
        }

        @Override
        public void getRuleIndex(WorkRuleBean bean) {
        }

        @Override
        public void getNotificationIndex(WorkNotificationBean bean) {
        }

        @Override
        public void getApprovalIndex(WorkApprovalBean bean) {
        }

        @Override
        public void queryPassApproval(WorkPassApprovalBean bean) {
        }

        @Override
        public void deleteNotificationIndex(EmptyBean bean) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
