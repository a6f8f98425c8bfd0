/*
 * Process-wide singleton that sends smoothed azimuth, pitch and roll readings from the orientation
 * sensor to registered callbacks. It listens on two channels. As an OrientationEventListener it
 * records the device's rotation angle, and as a SensorEventListener it receives TYPE_ORIENTATION
 * readings. Both channels start when the first callback is added and stop when the last one is
 * removed or when release is called. Each reading is averaged with the previous azimuth, rotated
 * by the last device angle when the screen is landscape, and then delivered to a snapshot of the
 * callback list.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrientationListener extends OrientationEventListener implements SensorEventListener {

    /**
     * Created lazily by getInstance without any locking.
     */
    private static OrientationListener instance;
    /**
     * Callbacks in the order they were added; add refuses duplicates, and the list's size decides
     * when the listeners start and stop.
     */
    private List<OrientationCallback> listeners = new ArrayList<OrientationCallback>();
    /**
     * Previous smoothed azimuth in degrees; it starts at 0, and each new reading is compared
     * against it.
     */
    private float lastAzimuth;
    /**
     * Latest device rotation angle, from 0 to 359, set by onOrientationChanged; it is used only to
     * rotate the azimuth in landscape.
     */
    private int lastOrientation;
    private Context context = null;

    /**
     * The rotation channel uses SENSOR_DELAY_NORMAL, while add registers the sensor channel with
     * SENSOR_DELAY_UI.
     */
    private OrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    /**
     * Stores the application context rather than the context passed in, and later calls ignore
     * their argument once the instance exists.
     */
    public static OrientationListener getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationListener(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops all callbacks and stops both listeners; the next getInstance makes a new instance.
     */
    public void release() {
        // Clears callbacks even if some were never removed, so their updates simply stop.
        listeners.clear();
        try {
            disable();
            SensorManager sensorManager = (SensorManager) SystemServiceUtil
                    .getSystemService(context, Context.SENSOR_SERVICE);
            // Unregisters only when an orientation sensor exists, which mirrors the condition
            // under which add registered.
            List<Sensor> m_orientation = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!m_orientation.isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {

        }
        context = null;
        instance = null;
    }

    /**
     * Only the change from zero to one callback starts listening; later adds just join the list.
     */
    public void add(OrientationCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);

            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil
                            .getSystemService(context, Context.SENSOR_SERVICE);

                    List<Sensor> m_orientation = sensorManager
                            .getSensorList(Sensor.TYPE_ORIENTATION);

                    // Registers with the first orientation sensor only. On a device without one,
                    // only the rotation channel runs and no callback ever fires.
                    if (!m_orientation.isEmpty()) {
                        sensorManager.registerListener(this, m_orientation.get(0),
                                SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Stops both channels only when the last callback leaves; removing a callback that is not in
     * the list does nothing.
     */
    public void remove(OrientationCallback callback) {
        if (listeners.contains(callback)) {
            listeners.remove(callback);

            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil
                            .getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> m_orientation = sensorManager
                            .getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!m_orientation.isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ORIENTATION == event.sensor.getType()) {
            float azimuth = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];
            // A zero azimuth is dropped outright and does not update lastAzimuth.
            if (azimuth == 0) {
                return;
            }

            // A jump of more than 30 degrees is not delivered but becomes the new baseline.
            // Example: with last 10 and new 50, 50 is stored and nothing is sent; a following 60
            // sends (60+50)/2 = 55. A crossing such as 350 to 5 counts as a 345-degree jump.
            if (Math.abs(lastAzimuth - azimuth) > 30) {
                lastAzimuth = azimuth;
                return;
            } else {
                // Averaging halves each step. Example: last 100 and new 120 give 110, which
                // becomes the next baseline.
                azimuth = (azimuth + lastAzimuth) / 2;
                lastAzimuth = azimuth;
            }

            // If reading the configuration fails, this stays false and the azimuth is sent
            // unrotated.
            boolean isLandscape = false;
            try {

                isLandscape = context.getResources().getConfiguration().orientation == Configuration
                        .ORIENTATION_LANDSCAPE;
            } catch (Exception e) {
            }
            try {
                if (isLandscape) {
                    // In landscape, 270, 180 or 90 degrees is added for device angles in (45,135],
                    // (135,225] or (225,315), then the sum wraps with %360. Example: angle 90 and
                    // azimuth 200 give 470 % 360 = 110. Angles up to 45, or from 315 up, leave the
                    // azimuth unchanged.
                    if (lastOrientation > 45 && lastOrientation <= 135) {
                        azimuth += 270;
                        azimuth %= 360;
                    } else if (lastOrientation > 135 && lastOrientation <= 225) {
                        azimuth += 180;
                        azimuth %= 360;
                    } else if (lastOrientation > 225 && lastOrientation < 315) {
                        azimuth += 90;
                        azimuth %= 360;
                    }
                }

                // Looping over a copy lets a callback add or remove callbacks during delivery
                // without a ConcurrentModificationException.
                List<OrientationCallback> temp = new ArrayList<OrientationCallback>();
                temp.addAll(listeners);
                for (final OrientationCallback callback : temp) {
                    if (callback == null) {
                        continue;
                    }
                    callback.onOrientationUpdate(azimuth, pitch, roll);
                }
            } catch (OutOfMemoryError error) {
            } catch (ArrayIndexOutOfBoundsException error) {
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values, meaning the angle is unknown (for example when the device lies flat),
        // are ignored so the last known angle is kept.
        if (orientation >= 0) {
            this.lastOrientation = orientation;
        }
    }
}
