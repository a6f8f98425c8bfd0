/*
 * Gives Runnable its own name here and adds no members.
 */
package com.didi.sdk.the_one_executors.hundredninetyfiveanhdle

public interface TheOneJob : Runnable
