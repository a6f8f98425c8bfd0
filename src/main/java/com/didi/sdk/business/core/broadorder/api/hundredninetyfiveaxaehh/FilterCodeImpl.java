/*
 * Stores the five parts of a FilterCode in public mutable fields, with setters that write one
 * field and return this. Because the constructor is private, code outside the class gets instances
 * only from create, which runs reset first. A new code therefore has category 2, flags 0 and null
 * typeCode, subTypeCode and extraCode, not the field initializers. of does not build anything: it
 * calls reset on the code it is given.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterCodeImpl implements FilterCode {

    /**
     * The initializer value 3 never survives create, because reset overwrites category with
     * FilterKind.kindTwo, which is 2.
     */
    public Integer category = 0X3;
    public Integer subTypeCode;
    public Integer typeCode;
    public Integer extraCode;
    /**
     * flags is a primitive int, so getFlags boxes it and never returns null, unlike the three
     * nullable parts above.
     */
    public int flags = 0X0;

    private FilterCodeImpl() {
    }

    public static FilterCode create() {
        return new FilterCodeImpl().reset();
    }

    /**
     * For a FilterCodeImpl this clears the caller's own object in place and returns it; a null
     * argument throws NullPointerException.
     */
    public static FilterCode of(FilterCode code) {
        return code.reset();
    }

    @Override
    public Integer getCategory() {
        return category;
    }

    @Override
    public FilterCode setCategory(int category) {
        this.category = category;
        return this;
    }

    @Override
    public Integer getSubTypeCode() {
        return subTypeCode;
    }

    @Override
    public FilterCode setSubTypeCode(int subTypeCode) {
        this.subTypeCode = subTypeCode;
        return this;
    }

    @Override
    public Integer getTypeCode() {
        return typeCode;
    }

    @Override
    public FilterCode setTypeCode(int typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    @Override
    public Integer getExtraCode() {
        return extraCode;
    }

    @Override
    public FilterCode setExtraCode(int extraCode) {
        this.extraCode = extraCode;
        return this;
    }

    @Override
    public Integer getFlags() {
        return flags;
    }

    @Override
    public FilterCode setFlags(int flag) {
        this.flags = flag;
        return this;
    }

    @Override
    public FilterCode reset() {
        this.category = FilterKind.kindTwo;
        subTypeCode = null;
        typeCode = null;
        extraCode = null;
        flags = FlagValues.FLAG_CLEAR;
        return this;
    }

    /**
     * Source-retention annotation used only as a holder for the constants 0 through 9; reset reads
     * kindTwo from it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterKind {

        int kindZero = 0;
        int kindOne = 1;
        int kindTwo = 2;
        int kindThree = 3;
        int kindFour = 4;
        int kindFive = 5;
        int kindSix = 6;
        int kindSeven = 7;
        int kindEight = 8;
        int kindNine = 9;

    }
}
