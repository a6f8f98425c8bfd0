/*
 * Names shared by the tracker library: storage names for MMKV, the database and the request store,
 * SharedPreferences key suffixes, device-id file and key names, and numeric codes grouped by topic
 * in nested interfaces. Fields declared in an interface are implicitly public static final. The
 * primitive and String values are compile-time constants that Java copies into each class that
 * uses them, so a changed value only reaches code that is recompiled. DriverInfo appends the
 * driver country and coordinate suffixes to a driver id to build storage keys. It also compares
 * BIZ_TYPE_CODE with the biz type to choose its driver key prefix.
 */
package com.didichuxing.tracklib.common;

public class SecurityTrackerConstants {

    /**
     * The nested interfaces only serve as namespaces; no type implements them here.
     */
    public interface MmkvStoreName {
        String STORE_NAME = "security_tracker_mmkv";

    }

    public interface DatabaseName {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";
    }

    public static final String KEY_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String KEY_DRIVER_NAME = "SP_DRIVER_NAME";
    /**
     * DriverInfo prefixes this with driverId before KeyUtils.toStorageKey. Renaming it makes
     * values saved under the old name unreadable by loadCountry.
     */
    public static final String KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    /**
     * Used the same way as KEY_DRIVER_COUNTRY, for the coordinate saved by DriverInfo.save.
     */
    public static final String KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String KEY_CALL_RECORD = "SP_CALL_RECORD";
    public static final String KEY_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String KEY_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String KEY_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String ENCODING_UTF8 = "UTF-8";
    public static final String INVALID_VALUE = "-1";
    public static final String VERSION_NAME = "CJ-1.0.0";
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";

    public interface WarnStates {
        int STATE_NEG1 = -1;
        int STATE_NEG2 = -2;

        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
    }

    public interface EventCodes {
        int CODE_NEG1 = -1;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
    }

    public interface LevelCodes {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }

    public interface CallStatusCodes {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
    }

    public interface FlagValues {
        int FLAG_1 = 1;
        int FLAG_2 = 2;
    }

    /**
     * OptionFlags holds the same values 1 and 2 as FlagValues, under a separate name.
     */
    public interface OptionFlags {
        int FLAG_1 = 1;
        int FLAG_2 = 2;
    }

    public interface GatewayResultCodes {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_9 = 9;
    }

    /**
     * The levels run from MAX 200 down to MIN -200 in steps of 100, symmetric around ZERO.
     */
    public interface ScoreLevels {
        int MAX = 200;
        int HIGH = 100;
        int ZERO = 0;
        int LOW = -100;
        int MIN = -200;
    }

    public interface WarnLimits {
        int MAX_RECORDS = 5000;
        int MAX_ITEMS = 10;
        int MAX_RETRIES = 3;
    }

    public interface BizTypes {
        /**
         * DriverInfo gives the driver key the "C" prefix only when bizType equals this value and
         * the app source is DIDI_HITCHHIKING.
         */
        int BIZ_TYPE_CODE = 259;
    }

    public interface ConfigKeys {
        String SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";
        String ENABLE_LOG = "enable_log";

        String OPEN_CONFIG_GULF = "tracks_open_config_gulf_android";
        String BIZ_CONFIG = "tracks_biz_config_android";
        int SWITCH_1 = 1;
        int VALUE_1 = 1;
        int VALUE_2 = 2;

        String CONFIG_LIMIT_MAP = "tracks_config_limit_map";
        String OMEGA_LIMIT_COMMON = "omega_limit_common";
        String OMEGA_LIMIT_HEART_BEAT = "omega_limit_heart_beat";

        /**
         * These sizes double at each step, from 64 up to 1024.
         */
        int SIZE_64 = 64;
        int SIZE_128 = 128;
        int SIZE_256 = 256;
        int SIZE_512 = 512;
        int SIZE_1024 = 1024;

        String ENABLE_NETWORK_CACHE = "enable_network_cache";


        int VALUE_4 = 4;
        int VALUE_8 = 8;
        int VALUE_16 = 16;

        int VALUE_32 = 32;
        /**
         * It has the same value, 32, as VALUE_32, but is a separate constant.
         */
        int MASK_32 = 32;

        int MODE_1 = 1;
        String OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";

        String OPEN_CONFIG_MAP = "tracks_open_config_map_android";

        int FLAG_1 = 1;
    }
}
