/*
 * Holds the parsed reply of the debt list calls: a list of ListDTO records, each able to carry its
 * plan fees as PayOrders. No class here has setters or constructors, so every value is filled from
 * outside. Primitive fields left unset keep Java's defaults: 0 for int and long, false for
 * boolean. Most money and term values are kept as text, so they must be parsed before any
 * arithmetic.
 */
package com.prinevia.dept.bean;

import java.util.List;

/**
 * applyList / userAdjustList: the user's debt records. type 0 credit card, 1 online loan,
 * 2 business, 3 private lending; status 0 filed, 1 plan made, 2 signed.
 */
public class DeptBean {

    /**
     * Null if the reply carried no list; callers must check before iterating.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /** One record; times are epoch ms, loanTime epoch ms as text; solution fields come with the plan. */
    public static class ListDTO {

        /**
         * The record id is text, not a number, so compare it with equals.
         */
        private String id;
        /**
         * Stays 0 if never set, and 0 reads as credit card under the class's type codes.
         */
        private int type;
        private String title;
        private String sort;
        /**
         * Stays 0 if never set, which reads the same as filed.
         */
        private int status;
        /**
         * Epoch milliseconds; for example, 86400000 is one day after the epoch. It stays 0 if
         * never set.
         */
        private long addTime;
        /**
         * Also stays 0 if never set, so a 0 here cannot be told apart from a missing value.
         */
        private long formulateTime;
        private String platform;
        /**
         * Amounts arrive as text, for example "5000.00"; parse them before summing or comparing.
         */
        private String amount;
        private String realname;
        private String contactPhone;
        private String repaymentDate;
        private String remainingAmount;
        /**
         * Stays false when never set.
         */
        private boolean overdue;
        private String arrivalAmount;
        private String monthlyAmount;
        private String loanTerm;
        private String repaidTerm;
        /**
         * Unlike addTime this is text and must be parsed to a long before any date arithmetic.
         */
        private String loanTime;
        private String repaidThisMonth;
        private String overdueImg;
        private String weType;
        private String weBelongType;
        private String weName;
        private String otherType;
        private String otherBelongType;
        private String otherName;
        /**
         * The fields from here to payOrders belong to the plan, so records without one may leave
         * them null.
         */
        private String solution;
        private String month;
        private String fulfillmentAmount;
        private String reductionAmount;
        private String installable;
        private String monthlySupply;
        /**
         * May be null as well as empty.
         */
        private List<PayOrders> payOrders;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public long getAddTime() {
            return addTime;
        }

        public long getFormulateTime() {
            return formulateTime;
        }

        public String getPlatform() {
            return platform;
        }

        public String getAmount() {
            return amount;
        }

        public String getRealname() {
            return realname;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public boolean isOverdue() {
            return overdue;
        }

        public String getArrivalAmount() {
            return arrivalAmount;
        }

        public String getMonthlyAmount() {
            return monthlyAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getRepaidTerm() {
            return repaidTerm;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public String getRepaidThisMonth() {
            return repaidThisMonth;
        }

        public String getOverdueImg() {
            return overdueImg;
        }

        public String getWeType() {
            return weType;
        }

        public String getWeBelongType() {
            return weBelongType;
        }

        public String getWeName() {
            return weName;
        }

        public String getOtherType() {
            return otherType;
        }

        public String getOtherBelongType() {
            return otherBelongType;
        }

        public String getOtherName() {
            return otherName;
        }

        public String getSolution() {
            return solution;
        }

        public String getMonth() {
            return month;
        }

        public String getFulfillmentAmount() {
            return fulfillmentAmount;
        }

        public String getReductionAmount() {
            return reductionAmount;
        }

        public String getInstallable() {
            return installable;
        }

        public String getMonthlySupply() {
            return monthlySupply;
        }

        public List<PayOrders> getPayOrders() {
            return payOrders;
        }
    }

    /** A fee of the plan to pay: status 1 paid, signStatus "1" once signed. */
    public static class PayOrders {

        private String id;
        private String title;
        private String amount;
        /**
         * An int here, while signStatus beside it is text, so signStatus must be compared with
         * equals("1").
         */
        private int status;
        private String signStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getSignStatus() {
            return signStatus;
        }
    }
}
