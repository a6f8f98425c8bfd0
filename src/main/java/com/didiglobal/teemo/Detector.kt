/*
 * Watches calls that have started but not yet reported an RTT, and when enough of them have waited
 * too long, runs an active probe: a DNS lookup of the configured host, then two parallel TCP
 * connects to port 443. init starts a one-second timer that prunes old records and counts the
 * timed-out ones, while onCallStart and onRTT add and remove records. reachThreshold decides
 * whether a probe may run, and ping and connect tally the outcomes that type() turns into a
 * verdict. reset and every launched probe increment currentPingId, and results are counted only
 * while their probe id is still current.
 */
package com.didiglobal.teemo

import com.didiglobal.teemo.Type.NORMAL
import com.didiglobal.teemo.Type.UNKNOWN
import com.didiglobal.teemo.Type.WEAK
import com.didi.sdk.tools.utils.NetworkUtils
import com.peltelin.driver.app.AppHolder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object Detector {
    private var lastDetectTime = 0L
    /**
     * Probe generation counter, compared in ping and connect so that results from an older probe
     * are discarded.
     */
    private var currentPingId = AtomicInteger(0)
    //记录列表
    private val recordList = ConcurrentLinkedQueue<CallRecord>()
    //是否初始化过
    private val inited = AtomicBoolean(false)
    /**
     * Per-probe result tallies, cleared before each probe and on reset, and read by type().
     */
    private var succeedPing = AtomicInteger(0)
    private var failPing = AtomicInteger(0)
    //参数
    private var params = DetectParams()

    /**
     * Only the first call has any effect, even when it returns early because the host is empty, so
     * later calls cannot change params.
     */
    fun init(params: DetectParams) {
        if (!inited.compareAndSet(false, true)) {
            return
        }
        this.params = params
        if (params.host.isEmpty()) {
            return
        }
        // Runs on the Timer's own thread, first immediately and then every 1000 ms.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                try {
                    // Iterates over a snapshot so that concurrent onCallStart and onRTT calls do
                    // not affect this pass.
                    val tmpRecordList = ArrayList(recordList)
                    val now = Logger.now()
                    val invalidRecords = ArrayList<CallRecord>()
                    var timeoutCount = 0
                    tmpRecordList.forEach {
                        // With recordTimeout 3000 and recordExpire 10000, a record started 5000 ms
                        // ago counts as timed out, and one started 12000 ms ago is removed without
                        // being counted.
                        if (now - it.startTime > params.recordExpire) {
                            invalidRecords.add(it)
                        } else if (now - it.startTime >= params.recordTimeout) {
                            timeoutCount += 1
                        }
                    }
                    recordList.removeAll(invalidRecords)
                    if (timeoutCount >= params.timeoutThreshold) {
                        reachThreshold()
                    }
                } catch (t: Throwable) {
                    Logger.log("Detector, timer error", t)
                }
            }
        }, 0, 1000)
    }

    fun reset() {
        try {
            Logger.log("Detector, reset")
            currentPingId.incrementAndGet()
            recordList.clear()
            lastDetectTime = 0L
            succeedPing.set(0)
            failPing.set(0)
        } catch (t: Throwable) {
            Logger.log("Detector, reset error", t)
        }
    }

    /**
     * A verdict is given only after exactly two results: 2 successes give NORMAL and 1 success
     * with 1 failure gives WEAK. Two failures, including the DNS-failure case, give UNKNOWN, and
     * so does a probe still in progress.
     */
    fun type(): Type {
        try {
            val success = succeedPing.get()
            val total = success + failPing.get()
            if (total != 2) {
                return UNKNOWN
            }
            return when (success) {
                2 -> NORMAL
                1 -> WEAK
                else -> UNKNOWN
            }
        } catch (t: Throwable) {
            Logger.log("Detector, type error", t)
            return UNKNOWN
        }
    }

    fun onCallStart(record: CallRecord) {
        Logger.log("Detector, onCallStart, id=${record.id}")
        recordList.add(record)
    }

    fun onRTT(record: CallRecord) {
        Logger.log("Detector, onRTT, id=${record.id}")
        // A record that has reported its RTT is no longer considered by the timer.
        recordList.remove(record)
    }

    private fun reachThreshold() {
        // Skips the probe when there is no application context, no network, an existing passive
        // verdict, or a previous probe within detectInterval.
        val context = AppHolder.getApplication() ?: return
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_NONE) {
            Logger.log("Detector, reachThreshold, return_无网")
            return
        }
        if (MonitorResult.type() != UNKNOWN) {
            Logger.log("Detector, reachThreshold, return_被动监测结果不为UNKNOWN")
            return
        }
        if (Logger.now() - lastDetectTime < params.detectInterval) {
            Logger.log("Detector, reachThreshold, return_时间频控")
            return
        }
        Logger.log("Detector, reachThreshold")
        // Clearing the records and setting lastDetectTime before launching stops the next timer
        // ticks from triggering another probe.
        recordList.clear()
        lastDetectTime = Logger.now()
        succeedPing.set(0)
        failPing.set(0)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The id is taken inside the coroutine, so results from any earlier probe still
                // running stop counting.
                val pingId = currentPingId.incrementAndGet()
                ping(pingId)
            } catch (t: Throwable) {
                Logger.log("Detector, ping error", t)
            }
        }
    }

    private suspend fun ping(pingId: Int) {
        val host = params.host
        Logger.log("Detector, ping, host=$host")
        //dns解析
        var list = withTimeout(params.pingTimeout) {
            try {
                Logger.log("Detector, ping, dns解析 开始,")
                AppEnv.dns.lookup(host)
            } catch (t: Throwable) {
                Logger.log("Detector, ping, dns解析 失败", t)
                null
            }
        } ?: mutableListOf()
        if (list.isEmpty()) {
            Logger.log("Detector, ping, address.isEmpty")
            if (currentPingId.get() == pingId) {
                // Sets two failures at once so that type() sees a complete result of two.
                failPing.set(2)
            }
            return
        }
        //至少要请求2个
        if (list.size == 1) {
            list.add(list[0])
        } else if (list.size > 2) {
            list = list.subList(0, 2)
        }
        //并行请求 两个ip(可重复)
        list.forEach {
            // Each connect runs in its own coroutine, and the atomic counters let both update the
            // tallies concurrently.
            GlobalScope.launch(Dispatchers.IO) {
                connect(pingId, it)
            }
        }
    }

    private fun connect(pingId: Int, address: InetAddress) {
        val strAddr = NetworkUtils.getIp(address)
        Logger.log("Detector, 建连, 开始, ip=$strAddr")
        val startTime = Logger.now()
        var socket: Socket? = null
        try {
            socket = Socket()
            // Counts as a success only if the TCP handshake completes within connectTimeout.
            socket.connect(InetSocketAddress(address, 443), params.connectTimeout)
            if (currentPingId.get() == pingId) {
                succeedPing.getAndIncrement()
            }
            Logger.log("Detector, 建连, 成功, 耗时=${Logger.now() - startTime}ms, ip=$strAddr")
        } catch (t: Throwable) {
            Logger.log("Detector, 建连, 失败, ip=$strAddr", t)
            if (currentPingId.get() == pingId) {
                failPing.getAndIncrement()
            }
        } finally {
            try {
                // Shuts down the socket only when it connected and is still open, and errors here
                // are logged without changing the tallies.
                if (socket != null && socket.isConnected && !socket.isClosed) {
                    socket.shutdownInput()
                    socket.shutdownOutput()
                    Logger.log("Detector, 关闭连接, 成功, ip=$strAddr")
                }
            } catch (t: Throwable) {
                Logger.log("Detector, 关闭连接, 失败, ip=$strAddr", t)
            }
        }
    }
}
