/*
 * Maps each custom layout kind to the integer code that CustomModelFactory matches against.
 */
package com.didi.sdk.business.view.customview.model;

public enum CustomLayoutEnum {
    /**结束行程-反劫持*/
    interceptEndOff(1),
    ;

    public final int value;

    CustomLayoutEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
