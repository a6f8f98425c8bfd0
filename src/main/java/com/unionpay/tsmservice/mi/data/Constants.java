/*
 * Holds the string keys, fixed string values and integer codes shared by this package's data
 * classes, in one holder that cannot be instantiated. Every member is a public static final field,
 * so callers read them as Constants.name, and nothing here holds changing state. Most String
 * fields hold text equal to their own field name, but a few differ (a leading underscore,
 * snake_case, other capitals or other words), and several fields hold the same value under two
 * names. The UTF-8 Charset is the only member not set from a literal.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

// Shared keys, values and codes of the TSM service data classes.
public class Constants {

    /**
     * Each field's text is the key itself. Renaming a field leaves its text unchanged, but editing
     * the text changes the key that any stored or sent data is matched under.
     */
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String numSize = "numSize";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final String title = "title";
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    /**
     * The text matches this field's own name letter for letter. A caller that spells the key any
     * other way gets a different string and does not match it.
     */
    public static final String innerPaadingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnWidth = "confirmBtnWidth";
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String startX = "startX";
    public static final String startY = "startY";
    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";
    public static final String enableOKBtn = "enableOKBtn";
    public static final String doneRight = "doneRight";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";
    public static final String titleDrawablePadding = "titleDrawablePadding";
    public static final String titleColor = "titleColor";
    public static final String titleSize = "titleSize";
    public static final String numberKeyColor = "numberKeyColor";
    public static final String titleFont = "titleFont";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    public static final String titleBgBitmap = "titleBgBitmap";
    public static final String titleIconBitmap = "titleIconBitmap";
    public static final String titleDropBitmap = "titleDropBitmap";
    public static final String doneForeBitmap = "doneForeBitmap";
    public static final String doneBgBitmap = "doneBgBitmap";
    public static final String delForeBitmap = "delForeBitmap";
    public static final String delBgBitmap = "delBgBitmap";
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    public static final String quota = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";
    public static final String website = "website";
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String titleBgColor = "titleBgColor";
    public static final String doneBgColor = "doneBgColor";
    public static final String delBgColor = "delBgColor";
    public static final String numBgColor = "numBgColor";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String titleBgNinePatch = "titleBgNinePatch";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String getCardInfoChannels = "getCardInfoChannels";
    public static final String seId = "seId";
    /**
     * Unlike most of its neighbours, the text starts with an underscore, so it is not the field
     * name: "_cardListStatus".equals("cardListStatus") is false.
     */
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";
    public static final String encryptData = "encryptData";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final String issuerName = "issuerName";
    /**
     * The text "_keyboard" shares nothing with the field name beyond the word itself, so look at
     * the value, not the name, when matching it.
     */
    public static final String keyboardKey = "_keyboard";
    /**
     * These hold digit strings, not numbers. Compare them with equals, because "01".equals("1") is
     * false, and a String built at run time is a different object, so == can fail even when the
     * text matches.
     */
    public static final String keyValue01 = "01";
    public static final String keyValue00 = "00";
    public static final String callback = "callback";
    public static final String interfaceId = "interfaceId";
    public static final String transId = "transId";
    public static final String transType = "transType";
    public static final String transDate = "transDate";
    public static final String amount = "amount";
    public static final String orderNo = "orderNo";
    public static final String messageId = "messageId";
    public static final String messageDate = "messageDate";
    public static final String expirationDate = "expirationDate";
    public static final String messagePriority = "messagePriority";
    public static final String windowSize = "windowSize";
    public static final String content = "content";
    public static final String token = "token";
    public static final String queryId = "queryId";
    /**
     * Charset.forName ignores case in charset names, and every Java platform must provide UTF-8,
     * so this lookup at class load does not throw. Unlike the literal fields, it is a shared
     * object made once when the class loads.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");
    public static final String label = "label";
    public static final String value = "value";
    public static final String available = "available";
    /**
     * These two keys use snake_case text, unlike the camelCase keys around them, so their text
     * does not equal their field names.
     */
    public static final String relValue = "rel_value";
    public static final String discountValue = "discount_value";
    public static final String promotionId = "promotionId";
    public static final String params = "params";
    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String userName = "userName";
    public static final String merchantId = "merchantId";
    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    /**
     * This field holds the same text as merchantId. Both are literals, so they are the same
     * interned String, and either one matches the same entries.
     */
    public static final String merchantIdAlt = "merchantId";
    public static final String orderAmount = "orderAmount";
    public static final String discountAmount = "discountAmount";
    public static final String payAmount = "payAmount";
    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String currencyCode = "currencyCode";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";
    public static final String secretKey = "secretKey";
    public static final String extraInfo = "extraInfo";
    public static final String supportCardAttr = "supportCardAttr";
    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String cardInfo = "cardInfo";
    public static final String isStartInForeground = "isStartInForeground";

    /**
     * The int and String fields set from literals are compile-time constants. Code that uses them
     * takes the value when that code is built, so changing a value here means rebuilding every
     * user.
     */
    public static final int valueTwenty = 20;
    public static final String okText = "OK";
    public static final String delText = "Del";
    /**
     * The choice and kind groups reuse the small values 0 to 3, so a stored int alone does not say
     * which group it came from.
     */
    public static final int choiceZero = 0;
    public static final int choiceOne = 1;
    public static final int choiceTwo = 2;
    public static final int choiceThree = 3;
    /**
     * This holds the same text as keyValue01, so either one compares equal to the other.
     */
    public static final String keyValue01Alt = "01";
    public static final int kindZero = 0;
    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final String jarSuffix = ".jar";
    /**
     * String.equals is case-sensitive, so a name differing only in letter case does not match this
     * value. equalsIgnoreCase would be needed for that.
     */
    public static final String vendorXiaomi = "Xiaomi";
    public static final int code2000 = 2000;
    public static final int code2001 = 2001;
    public static final int code2002 = 2002;

    /**
     * This -1 equals resultCodeMinus1 and resultCodeMinus1Alt. Java forbids duplicate case labels,
     * so no single switch can use two of these three as separate labels.
     */
    public static final int codeMinusOne = -1;

    /**
     * The action string sits beside its companion keys and an int mode. The keys name values by
     * text, while startMode is a plain number.
     */
    public static final String startActivityAction = "startActivity";
    public static final int startMode = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";

    /**
     * Each version string has the same fixed-width, zero-padded form, so plain string order agrees
     * with numeric order: "01.00.19".compareTo("01.00.31") is negative.
     */
    public static final String version01002 = "01.00.02";
    public static final String version01019 = "01.00.19";
    public static final String version01031 = "01.00.31";
    public static final String version01038 = "01.00.38";

    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";
    public static final String actionType = "actionType";

    /**
     * These ints are separate from the String key actionType above. The key is text, and these are
     * numbers 0, 1 and 2.
     */
    public static final int actionTypeZero = 0;
    public static final int actionTypeOne = 1;
    public static final int actionTypeTwo = 2;

    /**
     * Two pairs of fields hold equal text: zeroString equals zeroStringAlt, and oneString equals
     * oneStringAlt.
     */
    public static final String zeroString = "0";
    public static final String oneString = "1";
    public static final String oneStringAlt = "1";
    public static final String zeroStringAlt = "0";

    /**
     * This value ends in an underscore, so it works as a prefix: passwordKeyBoardPrefix + "x"
     * gives "passwordKeyBoard_x".
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";

    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";
    public static final String version01040 = "01.00.40";

    public static final int valueFortySeven = 47;
    /**
     * The account, guide and NFC values are each a closed set of exact strings. A value that
     * differs in any character, case included, matches none of them.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";

    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";

    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";

    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";

    public static final String setupComplete = "setupComplete";
    /**
     * The text is "setupInComplete", with a capital C, so it differs from the field name. Match
     * against the value, not the name.
     */
    public static final String setupIncomplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";

    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int levelZero = 0;
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;

    /**
     * These values are upper case. "credit".equals(creditType) is false, so only an exact
     * upper-case string matches.
     */
    public static final String creditType = "CREDIT";
    public static final String debitType = "DEBIT";

    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String info = "info";
    public static final String signature = "signature";

    public static final String callbackFlag = "callbackFlag";

    /**
     * The value is a run of '0' characters. Taking a prefix of it gives a shorter run, for example
     * zeroPadding22.substring(0, 4) is "0000".
     */
    public static final String zeroPadding22 = "0000000000000000000000";
    /**
     * A package name is matched as exact text, so it must be compared with equals against the full
     * dotted string.
     */
    public static final String tsmClientPackageName = "com.miui.tsmclient";

    /**
     * The value 1000 appears again in code1000Alt and code1000Alt2, and 1001 again in
     * resultCode1001. Equal ints from different names cannot be told apart once they are stored.
     */
    public static final int code1000 = 1000;
    public static final int code1001 = 1001;

    public static final int value245 = 245;

    public static final int valueThree = 3;
    public static final int valueTwelve = 12;
    public static final int valueSix = 6;
    public static final int valueThreeAlt = 3;
    public static final int valueTen = 10;

    /**
     * Several result codes share values: -1 appears twice here and once above, and 0 also appears
     * as codeZeroAlt, choiceZero, kindZero, actionTypeZero and levelZero.
     */
    public static final int resultCodeMinus1 = -1;
    public static final int resultCodeMinus2 = -2;
    public static final int codeZero = 0;
    public static final int resultCodeMinus6 = -6;
    public static final int resultCodeMinus1Alt = -1;

    public static final int value18 = 18;
    public static final int value11 = 11;

    public static final String verifyMsg = "verifyMsg";
    public static final int code1000Alt = 1000;
    public static final String phoneNumber = "phoneNumber";

    public static final int resultCodeMinus3 = -3;
    /**
     * This holds the same text as phoneNumber and is interchangeable with it.
     */
    public static final String phoneNumberAlt = "phoneNumber";
    public static final int code1002 = 1002;
    public static final String srcPackageName = "srcPackageName";

    public static final int value8 = 8;
    public static final int value9 = 9;
    public static final int resultCodeMinus7 = -7;
    public static final int value15 = 15;
    public static final String hostPackageName = "hostPackageName";

    public static final int value14 = 14;
    public static final int resultCodeMinus5 = -5;
    public static final int value16 = 16;
    public static final int resultCode111 = 111;
    public static final int code1000Alt2 = 1000;
    public static final String result = "result";
    public static final int resultCode1001 = 1001;
    public static final int resultCodeMinus4 = -4;
    public static final int value1 = 1;
    public static final int resultCode1004 = 1004;

    public static final int resultCode7 = 7;
    public static final String errorDesc = "errorDesc";
    public static final int value13 = 13;
    public static final String hostHash = "hostHash";
    public static final int resultCodeTwo = 2;
    public static final int value3 = 3;
    public static final int value10 = 10;
    public static final int value17 = 17;
    public static final int resultCodeMinus8 = -8;
    public static final int value12 = 12;
    /**
     * The field name adds "Key", but the text is just "errorCode".
     */
    public static final String errorCodeKey = "errorCode";
    public static final int resultCode1003 = 1003;

    public static final String verifyStatus = "verifyStatus";
    public static final int resultCode19 = 19;
    /**
     * These hold the same text as result and interfaceId, so they match the same entries.
     */
    public static final String resultAlt = "result";
    public static final String interfaceIdAlt = "interfaceId";

    public static final int value5 = 5;
    public static final int value4 = 4;
    public static final int value6 = 6;
    public static final int codeZeroAlt = 0;

    /**
     * The private constructor blocks instances. All members are static, so an object of this class
     * would have no use.
     */
    private Constants() {}
}
