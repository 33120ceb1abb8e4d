package com.lormelio.xianmaoc.layout.home.alarm;

/**
 * 情绪状态
 */
public enum BeanMood {
    /**
     * 开心
     */
    HAPPY,
    /**
     * 平静
     */
    NORMAL,
    /**
     * 犯困
     */
    SLEEPY,
    /**
     * 不爽
     */
    GRUMPY
}
