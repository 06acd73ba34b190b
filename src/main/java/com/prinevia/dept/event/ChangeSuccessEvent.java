package com.prinevia.dept.event;

/**
 *    desc   : EventBus 事件：债务修改成功
 */
public class ChangeSuccessEvent {
}
