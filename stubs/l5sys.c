/* Stand-in for the native route client; see README.md. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jint field(JNIEnv *env, jobject qos, const char *name) {
    return (*env)->GetIntField(env, qos, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, qos), name, "I"));
}

/* 0 where mod and cmd have a route, put into qos if given; else -1. */
static jint route(JNIEnv *env, jobject qos, int mod, int cmd) {
    const char *path = getenv("L5_ROUTES");
    FILE *f = path ? fopen(path, "r") : NULL;
    char ip[64];
    int m, c, port, found = -1;
    while (f && found && fscanf(f, "%d %d %63s %d", &m, &c, ip, &port) == 4)
        found = m == mod && c == cmd ? 0 : -1;
    if (f)
        fclose(f);
    if (qos && !found) {
        jclass k = (*env)->GetObjectClass(env, qos);
        (*env)->SetObjectField(env, qos, (*env)->GetFieldID(env, k, "hostIp", "Ljava/lang/String;"), (*env)->NewStringUTF(env, ip));
        (*env)->SetIntField(env, qos, (*env)->GetFieldID(env, k, "hostPort", "I"), port);
    }
    return found;
}

JNIEXPORT jint JNICALL Java_com_qq_l5_L5sys_ApiInitRoute(JNIEnv *env, jobject self, jint mod, jint cmd, jfloat timeout) {
    return route(env, NULL, mod, cmd);
}

JNIEXPORT jint JNICALL Java_com_qq_l5_L5sys_ApiGetRoute(JNIEnv *env, jobject self, jobject qos, jfloat timeout) {
    return route(env, qos, field(env, qos, "modId"), field(env, qos, "cmdId"));
}

JNIEXPORT jint JNICALL Java_com_qq_l5_L5sys_ApiRouteResultUpdate(JNIEnv *env, jobject self, jobject qos, jint total, jint succ) {
    return route(env, NULL, field(env, qos, "modId"), field(env, qos, "cmdId"));
}
