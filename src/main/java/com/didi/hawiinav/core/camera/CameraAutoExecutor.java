/*
 * Applies auto-camera descriptors directly to a position marker. Each action sets the marker's
 * rotation and center, then calls the callback's onFinish at once. The index of the last applied
 * descriptor is kept, so getContextParam can report the marker's current angle and position with
 * that index and the current time.
 */
package com.didi.hawiinav.core.camera;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.PositionMarker;
import com.didi.map.outer.model.PositionMarkerOptions;
import com.didi.map.outer.model.animation.callback.AnimationCallback;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.didi.navi.core.auto.OnMapAutoCameraExecutor;

public final class CameraAutoExecutor implements OnMapAutoCameraExecutor {

    // 目标标记
    private PositionMarker target;
    /**
     * Stays -1 until a descriptor with a center is applied, and getContextParam passes it back.
     */
    private int index = -1;

    public CameraAutoExecutor(PositionMarker positionMarker) {
        this.target = positionMarker;
    }

    @Override
    public void executeAction(MapAutoCameraDescriptor mapAutoCameraDescriptor, AnimationCallback cameraAnimListener) {
        // Every exit path calls onFinish, so the callback must be non-null even when the
        // descriptor is null.
        if (mapAutoCameraDescriptor == null) {
            cameraAnimListener.onFinish();
            return;
        }
        if (mapAutoCameraDescriptor.center == null || target == null) {
            cameraAnimListener.onFinish();
            return;
        }
        // 记录描述符序号
        index = mapAutoCameraDescriptor.index;
        // 设置旋转角度和中心点
        PositionMarkerOptions builder = target.getOptions();
        // Only the angle and center change, and the other settings read from getOptions are
        // written back unchanged.
        builder.rotateAngle(mapAutoCameraDescriptor.rotateAngle);
        builder.position(mapAutoCameraDescriptor.center);
        // 应用到目标
        target.setOptions(builder);
        // 通知执行完成
        cameraAnimListener.onFinish();
    }

    @Override
    public MapAutoCameraDescriptor getContextParam() {
        MapAutoCameraDescriptor mapAutoCameraDescriptor = new MapAutoCameraDescriptor();
        // Without a marker, a blank descriptor is returned instead of null.
        if (target == null) {
            return mapAutoCameraDescriptor;
        }
        mapAutoCameraDescriptor.rotateAngle = target.getRotateAngle();
        mapAutoCameraDescriptor.center = target.getPosition();
        mapAutoCameraDescriptor.endTime = HWSystem.currentTime();
        mapAutoCameraDescriptor.index = index;
        return mapAutoCameraDescriptor;
    }

    @Override
    public void checkParam(MapAutoCameraDescriptor mapAutoCameraDescriptor) {
        // 不做校验
    }

}
