// Stand-in for NetEase beauty library (com.netease.vcloud.video.effect), not served: only the members this app calls.
package com.netease.vcloud.video.effect;

public class VideoEffectFactory {
    public static VideoEffect getVCloudEffect() {
        return new VideoEffect();
    }
}
