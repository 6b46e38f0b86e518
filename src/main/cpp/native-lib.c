#include <jni.h>
#include <stdlib.h>

/*
 * The client secret is not kept in the sources: it is handed on from the FCELL_CLIENT_SECRET
 * environment variable given at run time.
 */
JNIEXPORT jstring JNICALL
Java_br_com_quanono_fcellplus_data_remote_commom_RemoteData_apiKey(JNIEnv *env, jobject thiz) {
    const char *secret = getenv("FCELL_CLIENT_SECRET");
    return (*env)->NewStringUTF(env, secret != NULL ? secret : "");
}
