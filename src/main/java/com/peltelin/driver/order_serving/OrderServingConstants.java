/*
 * Combines the common, action and flag constants through interface inheritance and adds its own
 * string keys, so a single type gives access to all of them. Because every parent contributes
 * fields, a name declared in two parents becomes ambiguous when used by its simple name and fails
 * to compile.
 */
package com.peltelin.driver.order_serving;

public interface OrderServingConstants extends OrderCommonConstants, OrderActionConstants, OrderFlagConstants {
    String parameterOrderChangeStatus          = "parameter_order_change_status";
    String parameterReceiveMsgDataByPush       = "parameter_receive_msg_data_by_push";
    String orderPassengerId               = "order_passenger_id";

    String extraDataOrderBillKey               = "extra_data_order_bill_key";
    /**
     * This key and driverIntentActionGoToService use dotted values, while the other keys here are
     * snake_case.
     */
    String driverIntentActionGoToDetail     = "driver.intent.action.go.to.detail";
    String parameterOrderStateLoadingBundle    = "parameter_order_state_loading_bundle";
    String driverIntentActionGoToService    = "driver.intent.action.go.to.service";
    String parameterStatusChangedBundle        = "parameter_status_changed_bundle";
    String parameterOrderChangeOid             = "parameter_order_change_oid";
    String newOrderParamsNeeded                = "new_order_params_needed";

    String orderStopoverPointId                = "order_stopover_point_id";
}
