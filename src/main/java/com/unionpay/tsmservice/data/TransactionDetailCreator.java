package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for TransactionDetail. The untyped overrides delegate to the typed
 * methods, so both paths build the same objects.
 */
final class TransactionDetailCreator implements Parcelable.Creator {

    /**
     * 从Parcel中生成TransactionDetail对象
     *
     * @param parcel 存放序列化后得对象
     * @return TransactionDetail对象
     */
    public final TransactionDetail fromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * 生成指定长度的TransactionDetail数组
     *
     * @param i 数组的元素数
     * @return TransactionDetail数组
     */
    public final TransactionDetail[] createArray(int i) {
        return new TransactionDetail[i];
    }

    /**
     * 负责实现对象的反序列化工作
     *
     * @param parcel 存放序列化后得对象
     * @return 返回TransactionDetail对象
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    /**
     *实例化一个新的Array对象
     *
     * @param i 新Array对象的元素数
     * @return 一个TransactionDetail的Array对象
     */
    @Override
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
