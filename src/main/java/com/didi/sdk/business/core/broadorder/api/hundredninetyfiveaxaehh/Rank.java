/*
 * Two integer rank constants, valued 3 and 4, with no methods.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

public interface Rank {

    int THREE = 3;

    int FOUR = 4;
}
