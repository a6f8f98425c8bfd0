package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for AppStatus. The untyped overrides delegate to the typed methods, so
 * both paths build the same objects.
 */
final class AppStatusCreator implements Parcelable.Creator {

    /**
     * 从Parcel中生成AppStatus对象
     *
     * @param parcel 存放序列化后得对象
     * @return appStatus对象
     */
    public final AppStatus fromParcel(Parcel parcel) {
        return new AppStatus(parcel);
    }

    /**
     * 生成指定长度的AppStatus数组
     *
     * @param i 数组的元素数
     * @return AppStatus数组
     */
    public final AppStatus[] createArray(int i) {
        return new AppStatus[i];
    }

    /**
     * 负责实现对象的反序列化工作
     *
     * @param parcel 存放序列化后得对象
     * @return appStatus对象
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    /**
     * 实例化一个新得Array对象。
     *
     * @param i 新array对象得元素数
     * @return 返回新的Array对象
     */
    @Override
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
