/*
 * Maps step numbers 1 to 10 to fixed percentages and exposes bounds of 30 and 120. Holds no state.
 */
package com.didi.sdk.map.mappoiselect.util;

public class StepPercent {

    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;
    public static final int STEP_10 = 10;

    private static final int PERCENT_85 = 85;
    private static final int PERCENT_90 = 90;
    private static final int PERCENT_100 = 100;
    private static final int PERCENT_95 = 95;
    private static final int PERCENT_30 = 30;
    private static final int PERCENT_75 = 75;
    private static final int PERCENT_70 = 70;
    private static final int PERCENT_65 = 65;
    private static final int PERCENT_73 = 73;
    private static final int PERCENT_74 = 74;
    private static final int PERCENT_120 = 120;

    /**
     * The lower bound of 30 sits below the smallest step value, 65 at step 8.
     */
    public static int getMinPercent() {
        return PERCENT_30;
    }

    /**
     * The upper bound of 120 sits above the largest step value, 100 at step 3.
     */
    public static int getMaxPercent() {
        return PERCENT_120;
    }

    /**
     * Returns 0 for any step outside 1 to 10, for example 0 or 11, which is below getMinPercent.
     * The values are not monotonic: they rise to 100 at step 3, steps 4 and 5 share 95, they fall
     * to 65 at step 8, then end at 73 and 74.
     */
    public static int getPercentForStep(int p) {
        int percent = 0;
        switch (p) {
            case STEP_1:
                percent = PERCENT_85;
                break;
            case STEP_2:
                percent = PERCENT_90;
                break;
            case STEP_3:
                percent = PERCENT_100;
                break;
            case STEP_4:
                percent = PERCENT_95;
                break;
            case STEP_5:
                percent = PERCENT_95;
                break;
            case STEP_6:
                percent = PERCENT_75;
                break;
            case STEP_7:
                percent = PERCENT_70;
                break;
            case STEP_8:
                percent = PERCENT_65;
                break;
            case STEP_9:
                percent = PERCENT_73;
                break;
            case STEP_10:
                percent = PERCENT_74;
                break;
            default:
                break;
        }
        return percent;
    }
}
