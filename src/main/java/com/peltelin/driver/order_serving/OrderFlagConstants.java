/*
 * Int flags: three single bits (1, 2, 4), plus 1025, which shares bit 0 with flagBit1.
 */
package com.peltelin.driver.order_serving;

public interface OrderFlagConstants {

    int flagBit1 = 1;

    int flagBit2 = 1 << 1;

    int flagBit4 = 1 << 2;

    int flagBit1025 = 1025;
}
