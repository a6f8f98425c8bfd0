/*
 * Defines string identifiers as interface constants, which Java makes implicitly public static
 * final. Each field is therefore a compile-time constant that is inlined into callers. Any type
 * implementing or extending this interface, as OrderServingConstants does, can use the names
 * without qualification.
 */
package com.peltelin.driver.order_serving;

/**
 * Order Serving 模块的 Action 常量
 */
public interface OrderActionConstants {
    String actionOrderStatusError                  = "action_order_status_error";
    String actionOrderStatusDelete                = "action_order_status_delete";
    String actionOrderGrabSuccess                 = "action_order_grab_success";
    String actionOrderStatusChanged              = "action_order_status_changed";
    String actionShowOrderSafetyTips             = "action_show_order_safety_tips";
    String actionRefreshPassengerCardView        = "action_refresh_passenger_card_view";
    /**
     * This value is dotted, unlike the underscore-separated values around it. Any code that
     * compares against it must use this exact form.
     */
    String actionGetDayInfo                      = "action.get.dayinfo";
    String actionOrderStatusPreChanged           = "action_order_status_pre_changed";
    String actionEndChargeSuccess               = "action_end_charge_success";
    String actionHiddenOrderSafetyDialog         = "action_hidden_order_safety_dialog";
    String actionRoutePlanQuery                  = "action_route_plan_query";
    String actionWalkOrderModifyByService        = "action_walk_order_modify_by_service";
    String actionCancelTrip                     = "action_cancel_trip";
    String actionOrderStateLoading              = "action_order_state_loading";
    String actionShowOrderSafetyDialog          = "action_show_order_safety_dialog";
    /**
     * This key and the next differ only in their numeric suffix and are distinct strings. Matching
     * one of them never matches the other.
     */
    String actionArrivedPassPoint200           = "action_arrived_pass_point_200";
    String actionArrivedPassPoint40            = "action_arrived_pass_point_40";
    String actionRefreshRoutePointMap           = "action_refresh_route_point_map";
    String actionOrderFinishSuccess             = "action_order_finish_success";
}
