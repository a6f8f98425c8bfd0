/*
 * Holds the string keys used in launch and page performance maps, the three launch mode codes, and
 * a helper that turns a mode code into its display label.
 */
package com.didi.tools.performance;

public class PerformanceConstants {

    /**
     * Maps the codes 1, 2 and 3 to their labels; any other value, such as 0 or a mode never set,
     * gives an empty string rather than null, so callers can store the result directly.
     */
    public static String launchModeName(int launchMode) {
        switch (launchMode) {
            case PerformanceConstants.launchModeLaunch:
                return "launch启动";
            case PerformanceConstants.launchModePull:
                return "拉端启动";
            case PerformanceConstants.launchModeSelfStart:
                return "自启动";
            default:
                return "";
        }
    }

    public static final String launchModeKey = "launchMode";

    public static final String launchModeNameKey = "launchModeName";

    public static final String apisKey = "apis";

    public static final String stagesKey = "stages";

    public static final String techDaggerPage = "tech_dagger_page";

    public static final String techDaggerLaunch = "tech_dagger_launch";

    public static final String platformAndroid = "android";

    /**
     * Launch mode codes chosen by SafetyMode from the first app task: 1 for a MAIN action or a
     * task without info, 2 for any other action, and 3 when no task exists.
     */
    public static final int launchModeLaunch = 1;

    public static final int launchModePull = 2;

    public static final int launchModeSelfStart = 3;

    public static final String process1 = "process1";

    public static final String process2 = "process2";

    public static final String basicsKey = "basics";

    public static final String customsKey = "customs";

    public static final String pagesKey = "pages";

    public static final String extrasKey = "extras";

    public static final String importanceKey = "importance";

    public static final String typeKey = "type";

    public static final String firstLoadCost = "first_load_cost";

    public static final String entireLoadCost = "entire_load_cost";

    public static final String pageTotalCost = "page_total_cost";

    public static final String apiTotalCost = "api_total_cost";

    public static final String mainPageNameKey = "main_page_name";

    public static final String stagesTotalDuration = "stages_total_duration";

    public static final String nameKey = "name";

    public static final String totalCostKey = "total_cost";
    public static final String excludeTimes = "excludeTimes";

}
