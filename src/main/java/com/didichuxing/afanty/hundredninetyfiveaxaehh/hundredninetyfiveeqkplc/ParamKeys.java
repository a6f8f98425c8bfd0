/*
 * Holds string constants: short keys for request parameters and device probe fields, plus the SDK
 * log tag, the UTF-8 charset name and a file provider suffix. The values are compile-time
 * constants, so other classes inline them at compile time.
 */
package com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc;

public class ParamKeys {

    public final static String uidKey = "uid";
    public final static String cccKey = "ccc";
    public final static String appNameKey = "an";
    public final static String appVersionNameKey = "avn";
    public final static String appVersion = "av";
    public final static String debugFlagKey = "isDebug";
    public final static String ridKey = "rid";
    public final static String msgIdKey = "msgid";
    public final static String seqKey = "seq";
    public final static String navKey = "nav";
    public final static String cityIdKey = "cityId";
    public final static String languageKey = "lang";
    public final static String businessIdKey = "businessId";
    public final static String fileSeqKey = "f_seq";

    /**
     * OmegaLog uses this as the tag for every log line, so filtering the log by it shows all of
     * its messages.
     */
    public final static String sdkTag = "omegasdk";
    /**
     * A charset name that standard Java APIs such as String.getBytes(String) accept.
     */
    public final static String charsetUtf8 = "UTF-8";
    public final static String fileProviderSuffix = ".mas.feedback.fileProvider";

    //probe info
    public final static String smiKey = "smi";
    public final static String networkTypeKey = "nt";
    public final static String carrierKey = "carrier";
    public final static String siKey = "si";
    public final static String osType = "ot";
    public final static String osVersionKey = "ov";
    public final static String platformKey = "pt";
    public final static String phoneCodeKey = "pcc";
    public final static String modelKey = "m";
    public final static String brandKey = "b";
    public final static String imsiKey = "imsi";
    public final static String mobileId = "mi";
    public final static String osVersionNameKey = "ovn";
    /**
     * Has the same value "oid" as orderIdKey, so putting both into one map or JSON object keeps
     * only the value written last.
     */
    public final static String oidSecondKey = "oid";
    public final static String ssKey = "ss";
    public final static String logcatKey = "logcat";
    public final static String screenshotsKey = "screenshots";
    public final static String huiduidKey = "huiduid";
    public final static String customInfoKey = "custom_info";

    //normal status
    public final static String orderIdKey = "oid";

}
