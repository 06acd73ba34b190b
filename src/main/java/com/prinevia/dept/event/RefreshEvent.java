package com.prinevia.dept.event;

/**
 *    desc   : EventBus 事件：刷新债务列表
 */
public class RefreshEvent {
}
