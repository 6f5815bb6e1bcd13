package com.live.livesmile.bean.java_class;

public class BannerBean {
}
