/*
 * Holds the string response codes used in this package and turns raw codes into outward codes.
 * mapTransCode and mapSdkCode are independent static functions with no shared state. Each first
 * checks for empty input, then for the value it turns into an empty string, then a fixed table of
 * remaps, some one-to-one and some many-to-one. Otherwise it puts a single digit in front of the
 * input, so unmapped codes from the two sources differ by their first character. The constants are
 * plain values that are compared with equals, so two constants holding the same text are
 * interchangeable.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * All members are static, so the class is used without creating an instance.
 */
public class ResponseCodes {

    /**
     * Four-digit codes kept zero-padded; because they are Strings, "0012" and "12" are different
     * values and the leading zeros matter in every comparison.
     */
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0040 = "0040";
    /**
     * CODE_10053 sits among the four-digit codes but holds a five-digit value; its place in the
     * list has no effect, since each constant is used only by name or by value.
     */
    public static final String CODE_10053 = "10053";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";
    public static final String CODE_1003 = "1003";
    /**
     * The _A constants share their values with the _B constants declared further down, for example
     * CODE_10001_A and CODE_10001_B are both "10001", so a code checked against either name gives
     * the same result.
     */
    public static final String CODE_10000_A = "10000";
    public static final String CODE_10001_A = "10001";
    public static final String CODE_10002_A = "10002";
    public static final String CODE_10003_A = "10003";
    public static final String CODE_10004_A = "10004";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
                public static final String CODE_10059 = "10059";
                public static final String CODE_10060 = "10060";


    public static final String CODE_10001_B = "10001";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10000_B = "10000";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10003_B = "10003";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10004_B = "10004";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10061 = "10061";
    /**
     * Single-digit codes; "0" is distinct from "0000" and "000000", which are the values that
     * mapTransCode and mapSdkCode turn into an empty string.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";

    /**
     * 将返回码转换成对外返回码：空为"00000"，"0000"为空串，部分码有固定映射，其余前面加"1"
     *
     * @param transCode transCode返回码
     * @return 转换后的返回码
     */
    public static String mapTransCode(String transCode) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the equals checks
        // below and transCode is never dereferenced when null.
        if (!TextUtils.isEmpty(transCode)) {
            // "0000" yields an empty string rather than a code, which a caller has to tell apart
            // from the "00000" returned for empty input.
            if (CODE_0000.equals(transCode)) {
                return "";
            }
            // The literal "10001" equals CODE_10001_A and CODE_10001_B. It is one of four inputs,
            // with "10004", "10010" and "10016", that all collapse to "00001", so the outward code
            // alone cannot show which of them occurred.
            if ("10001".equals(transCode)) {
                return "00001";
            }
            // Each check returns at once and every fixed key is distinct, so the order of these
            // branches does not change the result. The equals test is exact and case-sensitive, so
            // " 10017" with a leading space falls through to the prefix rule.
            if (CODE_10017.equals(transCode)) {
                return "00004";
            }
            if (CODE_10019.equals(transCode)) {
                return "00005";
            }

            if (CODE_10022.equals(transCode)) {
                return "00006";
            }
            if (CODE_10023.equals(transCode)) {
                return "00007";
            }
            if (CODE_10018.equals(transCode)) {
                return "00008";
            }
            if (CODE_10024.equals(transCode)) {
                return "00009";
            }

            if (CODE_10021.equals(transCode)) {
                return "00010";
            }
            if (CODE_10020.equals(transCode)) {
                return "00011";
            }
            if (CODE_10028.equals(transCode)) {
                return "00012";
            }

            if ("10004".equals(transCode)) {
                return "00001";
            }
            if (CODE_10010.equals(transCode)) {
                return "00001";
            }
            if (CODE_10016.equals(transCode)) {
                return "00001";
            }

            if (CODE_10027.equals(transCode)) {
                return "00033";
            }
            if (CODE_10029.equals(transCode)) {
                return "00023";
            }
            if (CODE_10030.equals(transCode)) {
                return "00024";
            }
            if (CODE_10031.equals(transCode)) {
                return "00035";
            }
            if (CODE_10032.equals(transCode)) {
                return "00025";
            }
            if (CODE_10033.equals(transCode)) {
                return "00034";
            }
            if (CODE_10034.equals(transCode)) {
                return "00029";
            }
            if (CODE_10035.equals(transCode)) {
                return "00030";
            }
            if (CODE_10036.equals(transCode)) {
                return "00032";
            }
            if (CODE_10037.equals(transCode)) {
                return "00026";
            }
            if (CODE_10038.equals(transCode)) {
                return "00027";
            }
            if (CODE_10039.equals(transCode)) {
                return "00028";
            }
            if (CODE_10040.equals(transCode)) {
                return "00036";
            }

            if (CODE_10042.equals(transCode)) {
                return "00054";
            }

            // CODE_0045 is the only four-digit key in the table; "0045" becomes "00046" instead of
            // the "10045" the fallback would give.
            if (CODE_0045.equals(transCode)) {
                return "00046";
            }
            if (CODE_10052.equals(transCode)) {
                return "00053";
            }

            if (CODE_10048.equals(transCode)) {
                return "00048";
            }
            // "10046" and "10051" are compared as literals because no constant in this class holds
            // them.
            if ("10046".equals(transCode)) {
                return "00049";
            }
            if (CODE_10047.equals(transCode)) {
                return "00047";
            }
            if (CODE_10049.equals(transCode)) {
                return "00051";
            }

            if (CODE_10050.equals(transCode)) {
                return "00052";
            }
            if ("10051".equals(transCode)) {
                return "00050";
            }

            // Any non-empty code not matched above gets "1" in front: "0099" becomes "10099" and
            // "10005" becomes "110005", so the result is always one character longer than the
            // input.
            return "1" + transCode;
        } else {
            // Reached for null or "", giving "00000".
            return "00000";
        }
    }

    /**
     * 将SDK返回码转换成对外返回码：空为"20000"，"000000"为空串，部分码有固定映射，其余前面加"2"
     *
     * @param respCode SDK返回码
     * @return 转换后的返回码
     */
    public static String mapSdkCode(String respCode) {
        // Null and "" both return "20000" here, before any method is called on respCode.
        if (TextUtils.isEmpty(respCode)) {
            return "20000";   //为空
        }

        // Unlike mapTransCode, these comparisons use equalsIgnoreCase, so "000000" and, below,
        // "third_party_sdk_0002" match regardless of letter case.
        if ("000000".equalsIgnoreCase(respCode)) {
            return "";
        }

        // The three named SDK codes map to fixed values that already start with "2", the same
        // leading digit the fallback adds.
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(respCode)) {
            return "20001";
        }

        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(respCode)) {
            return "20044";
        }

        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(respCode)) {
            return "20045";
        }

        // The fallback keeps the input's original case and content: "abc" becomes "2abc" and
        // "000001" becomes "2000001".
        return "2" + respCode;
    }
}
