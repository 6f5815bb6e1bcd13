/*
 * Declares five method names, each overloaded to take either an Any or a String message plus a
 * nullable tag; implementations supply all behaviour.
 */
package com.jalnonix.utils.view_util.kontlin_class

interface PrintInterface {

    fun w(msg: Any, tag: String?)

    fun w(msg: String, tag: String?)

    fun d(msg: Any, tag: String?)

    fun d(msg: String, tag: String?)

    fun e(msg: Any, tag: String?)

    fun e(msg: String, tag: String?)

    fun v(msg: Any, tag: String?)

    fun v(msg: String, tag: String?)

    fun i(msg: Any, tag: String?)

    fun i(msg: String, tag: String?)
}
