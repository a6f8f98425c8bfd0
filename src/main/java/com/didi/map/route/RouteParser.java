/*
 * Contract for turning a route data string into a list of RouteSegment objects.
 */
package com.didi.map.route;

import java.util.List;

/**
 * 定义路线解析接口
 */
public interface RouteParser {

    List<RouteSegment> parse(String routeData);
}
