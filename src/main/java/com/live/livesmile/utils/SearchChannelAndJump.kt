/*
 * Opens a channel-specific web address with a VIEW intent, looking up the device's channel in the
 * supplied map and falling back to a fixed page when nothing is found.
 */
package com.live.livesmile.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.live.livesmile.utils.device.DeviceInfo

class SearchChannelAndJump(private var channel: Map<String,String>?) {

    fun searchChannelUrl(channelNumber :String):String{
        // A null map or an absent key yields an empty string, and an empty mapped value also
        // reaches toYYB's fallback.
        return if (channel!=null && channel!![channelNumber]!=null){
            channel!![channelNumber].orEmpty()
        }else{
            ""
        }
    }

    private fun toYYB(channel :String):String{
        if(channel == ""){
            return "http://shouji.baidu.com/software/22874501.html"
        }
        return channel
    }

    fun jumpToChannel(context: Context){
        val channelNumber = DeviceInfo.getUmengChannel()
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl = Uri.parse(toYYB(searchChannelUrl(channelNumber)))
        intent.data = contentUrl
        context.startActivity(intent)
    }
}
