package com.live.livesmile.bean.java_class.webview;

public class CreatePaybean {
}
