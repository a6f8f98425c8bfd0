/*
 * Holds the display data for one route step: instruction text, distance, length, toll mode with
 * its text, names and tags, node lists for the main, left and right roads, step, point, extra and
 * traffic lists, and an extra-info object. Equality compares selected scalar fields and then the
 * main and left node lists element by element. Any other type falls back to the parent comparison.
 * setMode keeps modeText in step with the numeric toll mode.
 */
package com.didi.hawiinav.route.hundredninetyfiveaxaehh;

import com.didi.hawiinav.core.model.car.ExtraInfo;
import com.didi.hawiinav.core.model.car.PointInfo;
import com.didi.hawiinav.core.model.car.SegmentInfo;
import com.didi.hawiinav.core.model.car.StepInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteDetail extends RouteElement {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    /**
     * Maneuver and waypoint labels in Chinese, such as slight right, left U-turn, enter
     * roundabout, straight ahead, end, start and via point.
     */
    public static final String LABEL_01 = "偏右转";
    public static final String LABEL_02 = "左转调头";
    public static final String LABEL_03 = "进入中间岔路";
    public static final String LABEL_04 = "左转";
    public static final String LABEL_05 = "进入辅路";
    public static final String LABEL_06 = "向左前方行驶";
    public static final String LABEL_07 = "左后转";
    public static final String LABEL_08 = "向左后方行驶";
    public static final String LABEL_09 = "进入右岔路";
    public static final String LABEL_10 = "偏左转";
    public static final String LABEL_11 = "向右后方行驶";
    public static final String LABEL_12 = "右转";
    public static final String LABEL_13 = "靠左";
    public static final String LABEL_14 = "进入主路";
    public static final String LABEL_15 = "出主路";
    public static final String LABEL_16 = "靠右";
    public static final String LABEL_17 = "进入环岛";
    public static final String LABEL_18 = "进入左岔路";
    public static final String LABEL_19 = "出环岛";
    public static final String LABEL_20 = "右后转";
    public static final String LABEL_21 = "向右前方行驶";
    public static final String LABEL_22 = "直行";
    public static final String LABEL_23 = "终点";
    public static final String LABEL_24 = "起点";
    public static final String LABEL_25 = "途经点";

    public String text;
    public int distance;
    public int length;
    /**
     * Assign through setMode so that modeText follows; writing the field directly leaves modeText
     * unchanged.
     */
    public int mode = 0;
    public String modeText = "";
    /**
     * equals calls equals on the argument's copies of mark, notice, alias and tag, so these must
     * stay non-null; they start as empty strings.
     */
    public String notice = "";
    public String roadName;
    public boolean enabled = false;
    public String tag = "";
    public int sortOrder;
    public String alias = "";
    public String mark = "";
    /**
     * These lists stay null until assigned.
     */
    public ArrayList<RouteNode> mainNodes;
    public ArrayList<RouteNode> leftNodes;
    public ArrayList<RouteNode> rightNodes;
    public ArrayList<StepInfo> stepList;
    public ArrayList<PointInfo> pointList;
    public ArrayList<SegmentInfo> extraList;
    public ArrayList<SegmentInfo> trafficList;

    public RouteDetail() {
        super();
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            if (object instanceof RouteDetail) {
                // Mode, distance, index and the string fields must all match before any node list
                // is examined.
                RouteDetail detail = (RouteDetail)object;
                // 具体比较
                if (detail.mode != mode ||
                        detail.distance != distance ||
                        detail.index != index ||
                        !detail.mark.equals(mark) ||
                        !detail.notice.equals(notice) ||
                        !detail.alias.equals(alias) ||
                        !detail.tag.equals(tag) ||
                        !detail.name.equals(name)) {
                    return false;
                }
                // 比较主要节点
                if (detail.mainNodes != null && mainNodes != null) {
                    if (detail.mainNodes.size() != mainNodes.size())
                        return false;
                    for (int i = 0; i < detail.mainNodes.size(); ++i) {
                        RouteNode finalNode = detail.mainNodes.get(i);
                        RouteNode node = mainNodes.get(i);
                        // A null at the same index on both sides matches, and a null on only one
                        // side fails. Otherwise code is checked first, then RouteNode equality,
                        // which compares code, road id and location.
                        if (finalNode != null || node != null) {
                            if (finalNode == null || node == null) {
                                return false;
                            } else if (!finalNode.code.equals(node.code)) {
                                return false;
                            } else if (!finalNode.equals(node)) {
                                return false;
                            }
                        }
                    }
                }
                // 比较左路节点
                if (detail.leftNodes != null && leftNodes != null) {
                    if (detail.leftNodes.size() != leftNodes.size())
                        return false;
                    for (int i = 0; i < detail.leftNodes.size(); ++i) {
                        RouteNode finalNode = detail.leftNodes.get(i);
                        RouteNode node = leftNodes.get(i);
                        if (finalNode != null || node != null) {
                            if (finalNode == null || node == null) {
                                return false;
                            } else if (!finalNode.code.equals(node.code)) {
                                return false;
                            } else if (!finalNode.equals(node)) {
                                return false;
                            }
                        }
                    }
                }
                // text, length, roadName, enabled, sortOrder, modeText, rightNodes, the info lists
                // and extra play no part in this result.
                return true;
            }
        }
        // Reached for null or non-RouteDetail arguments.
        return super.equals(object);
    }

    @Override
    public void writeTo(DataOutputStream out) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {

    }

    public void setMode(int mode) {
        this.mode = mode;
        // Mode 1 gives the full-toll text, 2 gives the partial-toll text, and any other value,
        // such as 0 or 3, gives an empty string.
        if (mode == 1) {
            modeText = "全路段收费";
        } else if (mode == 2) {
            modeText = "部分路段收费";
        } else {
            modeText = "";
        }
    }

    private ExtraInfo extra;

    public void setExtra(ExtraInfo extra) {
        this.extra = extra;
    }

    public ExtraInfo getExtra() {
        return extra;
    }

    public void readExtra(DataInputStream in) throws Exception {

    }
}
