package com.kf.universal.pay.onecar.manager

/**
 *
 * DESC: Intent的管理标识接口
 */
interface IManagerIntent
