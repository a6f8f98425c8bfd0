/*
 * Two flag constants; FilterCodeImpl.reset writes FLAG_CLEAR, which is 0, into its flags.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

public interface FlagValues {

    int FLAG_SET = 1;

    int FLAG_CLEAR = 0;
}
