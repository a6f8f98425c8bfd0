package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for Amount. The untyped overrides delegate to the typed methods, so both
 * paths build the same objects.
 */
final class AmountCreator implements Parcelable.Creator {

    /**
     * 从Parcel中生成Amount对象
     *
     * @param parcel 存放序列化后得对象
     * @return Amount对象
     */
    public final Amount fromParcel(Parcel parcel) {
        return new Amount(parcel);
    }

    /**
     * 生成指定长度的Amount数组
     *
     * @param i 数组的元素数
     * @return Amount数组
     */
    public final Amount[] createArray(int i) {
        return new Amount[i];
    }

    /**
     * 负责实现对象的反序列化工作
     *
     * @param parcel 存放序列化后得对象
     * @return Amount对象
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    /**
     * 实例化一个Array对象
     *
     * @param i 新Array对象的元素数
     * @return 返回新的Array对象
     */
    @Override
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
