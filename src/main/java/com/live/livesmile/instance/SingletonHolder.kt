/*
 * Declares an empty Kotlin object: a single instance, created on first access, with no members.
 */
package com.live.livesmile.instance

object SingletonHolder {
}
