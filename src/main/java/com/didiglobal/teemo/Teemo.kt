/*
 * Gives network information through one shared object. IP stack queries go to a TeemoJni instance.
 * Network type, carrier, proxy, VPN and signal level come from NetStateMonitor on API 23 and up,
 * and fixed defaults are returned below that. The first init call registers a callback with
 * NetStateMonitor that passes each NetEvent to every listener added through addNetListener.
 */
package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object Teemo {

  /**
   * Created and initialized with null when the object is first accessed, which can happen before
   * init is called.
   */
  private val teemoJni = TeemoJni().apply { initialize(null) }
  private var inited = AtomicBoolean(false)

  public const val TYPE_CELLULAR = "CELLULAR"
  public const val TYPE_WIFI = "WIFI"
  public const val TYPE_NONE = "UNKNOWN"
  public const val TYPE_5G = "5G"
  public const val TYPE_4G = "4G"
  public const val TYPE_3G = "3G"
  public const val TYPE_2G = "2G"

  fun init(context: Context) {
    // compareAndSet lets only the first call go further, so later calls do nothing; below API 23
    // even the first call registers nothing.
    if (inited.compareAndSet(false, true)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        NetStateMonitor.init(context) {
          // netListeners is copy-on-write, so a listener may add or remove listeners during this
          // loop without error.
          netListeners.forEach { listener ->
            listener.onChange(it)
          }
        }
      }
    }
  }

  /**
   * 获取网络环境的IP Stack. 1 IPv4 2 IPv6 3 双栈
   */
  fun ipStack(): Int {
    return teemoJni.getIpStack()
  }

  /**
   * 获取网络环境是否支持IPv6
   */
  fun supportIpv6(): Boolean {
    // Maps 1 to false and 2 or 3 to true; any larger value would also count as supported.
    return ipStack() >= 2
  }

  fun ipStackStr(): String {
    // Any other value, such as 0, maps to "None".
    return when (ipStack()) {
      3 -> "Dual"
      2 -> "IPv6"
      1 -> "IPv4"
      else -> "None"
    }
  }

  /**
   * 获取当前网络类型
   */
  @JvmStatic
  fun netType(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) NetStateMonitor.netType() else Teemo.TYPE_NONE
  }

  /**
   * 获取当前运营商名称
   */
  @JvmStatic
  fun carrierName(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) NetStateMonitor.carrierName() else ""
  }

  @JvmStatic
  fun httpProxy(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) NetStateMonitor.httpProxy() else ""
  }

  @JvmStatic
  fun vpn(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) NetStateMonitor.vpn() else ""
  }

  @JvmStatic
  fun mobileSignalLevel(): Int {
    // Below API 23, -1 stands for no reading, the same as NetEvent's default.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) NetStateMonitor.mobileSignalLevel() else -1
  }

  class NetEvent {
    var oldType: String = Teemo.TYPE_NONE
    var newType: String = Teemo.TYPE_NONE
    var oldCarrier: String = ""
    var newCarrier: String = ""
    var vpn: String = ""
    var httpProxy: String = ""
    var mobileSignalLevel: Int = -1

    override fun toString(): String {
      return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
    }
  }

  interface NetListener {
    fun onChange(state: NetEvent)
  }

  /**
   * 网络变化监听器集合
   */
  private val netListeners = CopyOnWriteArraySet<NetListener>()

  @JvmStatic
  fun addNetListener(listener: NetListener) {
    // The set ignores duplicates, so a listener added twice still gets each event once.
    netListeners.add(listener)
  }

  @JvmStatic
  fun removeListener(lister: NetListener) {
    // Removing a listener that was never added leaves the set unchanged.
    netListeners.remove(lister)
  }
}
