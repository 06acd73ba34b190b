package com.prinevia.dept.event;

/**
 *    desc   : EventBus 事件：切到记录页后按 type 处理（1 显示法务经理）
 */
public class SelectItemEvent {

    private final int type;

    public SelectItemEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
