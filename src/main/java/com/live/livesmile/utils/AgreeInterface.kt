/*
 * Callback contract with two no-argument hooks, one to cancel and one for user agreement.
 */
package com.live.livesmile.utils

interface AgreeInterface
{
    fun cancel()
    fun userAgree()
}
