/*
 * Holds a reply that groups rules by ruleType. Each DataBean pairs a type code with a list of
 * RuleListBean rules. Each rule has a name, a string id, a use-count type and its car types as a
 * JSON string.
 */
package com.mibelix.government.enterprise.view.work;

import java.io.Serializable;
import java.util.List;

/**
 * Rule groups of the passenger. ruleType: 1 申请用车, 2 商务出行, 3 代客叫车, -1 日租车.
 */
public class WorkRuleBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored as a double, so comparisons with the integer codes in the class comment compare
         * against values such as 1.0 or -1.0.
         */
        private double ruleType;
        private List<RuleListBean> ruleList;

        public double getRuleType() {
            return ruleType;
        }

        public List<RuleListBean> getRuleList() {
            return ruleList;
        }

        /**
         * One rule; it travels in Intent extras, hence Serializable.
         */
        public static class RuleListBean implements Serializable {

            private String ruleName;
            /**
             * Kept as raw text, so any caller wanting the names must parse it first.
             */
            private String carTypeList; // JSON array of CarTypeListBean
            private int useCountType; // 1 限次数
            private String strRuleId;

            public String getRuleName() {
                return ruleName;
            }

            public String getCarTypeList() {
                return carTypeList;
            }

            public int getUseCountType() {
                return useCountType;
            }

            public String getStrRuleId() {
                return strRuleId;
            }
        }
    }
}
