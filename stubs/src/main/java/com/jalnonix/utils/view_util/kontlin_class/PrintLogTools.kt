// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.view_util.kontlin_class

import android.util.Log

fun printLogD(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun printLogD(clazz: Class<*>, msg: String) {
    Log.d(clazz.simpleName, msg)
}

fun printLogE(tag: String, msg: String) {
    Log.e(tag, msg)
}

fun printLogE(clazz: Class<*>, msg: String) {
    Log.e(clazz.simpleName, msg)
}

fun printLogI(tag: String, msg: String) {
    Log.i(tag, msg)
}
