/*
 * Fluent contract for a mutable filter code made of five integer parts; each setter returns a
 * FilterCode so calls chain, reset clears the parts, and shared integer constants ride along.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

public interface FilterCode {

    FilterCode setTypeCode(int typeCode);

    Integer getTypeCode();

    FilterCode setExtraCode(int extraCode);

    Integer getExtraCode();

    FilterCode setSubTypeCode(int subTypeCode);

    Integer getSubTypeCode();

    FilterCode setCategory(int category);

    Integer getCategory();

    FilterCode setFlags(int flag);

    Integer getFlags();

    FilterCode reset();

    int codeZero = 0x0;
    int codeOne = 0x1;
    int codeTwo = 0x2;
    int codeThree = 0x3;
    int codeFour = 0x4;
    int codeFive = 0x5;
    int codeSix = 0x6;

    /**
     * These aliases equal codeOne and codeTwo, that is 1 and 2.
     */
    int codeOneAlt = codeOne;
    int codeTwoAlt = codeTwo;
    /**
     * In decimal, 0x3E9 through 0x3EC are 1001 through 1004.
     */
    int code1001 = 0x3E9;
    int code1002 = 0x3EA;
    int code1003 = 0x3EB;
    int code1004 = 0x3EC;
}
