package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

/**
 * The business functions that the message center offers its cards.
 */
interface IBusinessFunction
