package com.peltelin.driver.order_serving;

/**
 * The order constants shared by the serving and trip pages beside the action and flag ones.
 */
public interface OrderCommonConstants {
}
