package com.prinevia.dept.bean;

/**
 * EventBus message posted when a payment has succeeded.
 */
public class MyMessage {
}
