/*
 * Holds the parsed fee lines of one pay order. Each ListDTO carries three rates as boxed Doubles
 * that may be null, and feeType picks the one that applies to totalAmount. For example, feeType 1
 * with service 5.0 and totalAmount 2000.0 gives 2000 × 5 / 100 = 100. The instalment counts stay 0
 * if never set.
 */
package com.prinevia.dept.bean;

import java.util.List;

/**
 * getProgramDetail: the fee lines of one pay order.
 */
public class ProgramBean {

    /**
     * Null if the reply carried no list.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /** feeType 0 deposit, 1 service, 2 fulfilment: that rate in percent of totalAmount. */
    public static class ListDTO {

        private String id;
        private int type;
        private String platform;
        private int status;
        private int feeType;
        /**
         * The rates and the total are boxed, so an absent value stays null, and unboxing it into a
         * double throws NullPointerException.
         */
        private Double service;
        private Double fulfillment;
        private Double deposit;
        private Double totalAmount;
        /**
         * The two instalment counts sit side by side; for example, 6 and 2 leave 4 instalments
         * between them.
         */
        private int payInstalmentsTimes;
        private int paidInstalmentsTimes;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPlatform() {
            return platform;
        }

        public int getStatus() {
            return status;
        }

        public int getFeeType() {
            return feeType;
        }

        public Double getService() {
            return service;
        }

        public Double getFulfillment() {
            return fulfillment;
        }

        public Double getDeposit() {
            return deposit;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public int getPayInstalmentsTimes() {
            return payInstalmentsTimes;
        }

        public int getPaidInstalmentsTimes() {
            return paidInstalmentsTimes;
        }
    }
}
