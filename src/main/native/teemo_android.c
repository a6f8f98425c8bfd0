/*
 * libteemo_android: the native side of com.didiglobal.teemo.TeemoJni. init() answers through the
 * Java callback (type 0, a log line) and returns 0; localIPStackDetect() reads this machine's own
 * interface addresses (no packet is sent): 1 IPv4, 2 IPv6, 3 both, 0 none. Loopback and
 * link-local addresses do not count.
 */
#include <jni.h>
#include <ifaddrs.h>
#include <net/if.h>
#include <netinet/in.h>
#include <stddef.h>
#include <sys/socket.h>

JNIEXPORT jint JNICALL Java_com_didiglobal_teemo_TeemoJni_init(JNIEnv *env, jobject self, jobject context) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID callback = (*env)->GetMethodID(env, cls, "callback", "(IILjava/lang/String;[B)Ljava/lang/Object;");
    if (callback == NULL) {
        return -1;
    }
    jstring message = (*env)->NewStringUTF(env, "teemo native ready");
    (*env)->CallObjectMethod(env, self, callback, 0, 0, message, NULL);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_didiglobal_teemo_TeemoJni_localIPStackDetect(JNIEnv *env, jobject self) {
    struct ifaddrs *list;
    int v4 = 0, v6 = 0;
    if (getifaddrs(&list) != 0) {
        return 0;
    }
    for (struct ifaddrs *it = list; it != NULL; it = it->ifa_next) {
        if (it->ifa_addr == NULL || !(it->ifa_flags & IFF_UP) || (it->ifa_flags & IFF_LOOPBACK)) {
            continue;
        }
        if (it->ifa_addr->sa_family == AF_INET) {
            v4 = 1;
        } else if (it->ifa_addr->sa_family == AF_INET6) {
            struct in6_addr *a = &((struct sockaddr_in6 *) it->ifa_addr)->sin6_addr;
            if (!IN6_IS_ADDR_LINKLOCAL(a) && !IN6_IS_ADDR_LOOPBACK(a)) {
                v6 = 1;
            }
        }
    }
    freeifaddrs(list);
    return v4 | (v6 << 1);
}
