/*
 * Callbacks through which the presenter hands parsed server replies for code sending,
 * registration, code checks and name checks back to the screen.
 */
package com.mibelix.government.enterprise.view.register;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface RegisterConnector extends BaseConnector {
    void sendCode(EmptyBean emptyBean);

    void setRegister(RegisterBean registerBean);

    void verifyCode(EmptyBean emptyBean);

    void verifyName(EmptyBean emptyBean);
}
