/*
 * Gives Callable its own name here and adds no members.
 */
package com.didi.sdk.the_one_executors.hundredninetyfiveanhdle

import java.util.concurrent.Callable

public interface TheOneCallable<T> : Callable<T>
