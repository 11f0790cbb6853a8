/*
 * Mirrors an envelope whose data holds the next approval grade and a list of approvers. Only the
 * innermost ApproverListBean is Serializable. The enclosing beans are not, so a single approver
 * can travel as a Serializable extra but the whole response cannot.
 */
package com.mibelix.government.enterprise.view.applycar;

import java.io.Serializable;
import java.util.List;

/**
 * Approvers of the next grade.
 */
public class ApproverDateBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int nextGrade;
        /**
         * Reading approvers needs a null check at each level: data, approver, then approverList.
         */
        private ApproverBean approver;

        public int getNextGrade() {
            return nextGrade;
        }

        public ApproverBean getApprover() {
            return approver;
        }

        public static class ApproverBean {

            private List<ApproverListBean> approverList;

            public List<ApproverListBean> getApproverList() {
                return approverList;
            }

            /**
             * Handed back in an Intent extra, hence Serializable.
             */
            public static class ApproverListBean implements Serializable {

                /**
                 * Every field is a String, which Java serialization handles with no extra code.
                 */
                private String name;
                private String phone;
                private String strId;

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getStrId() {
                    return strId;
                }
            }
        }
    }
}
