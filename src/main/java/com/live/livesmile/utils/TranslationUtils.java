package com.live.livesmile.utils;

/**
 * @Description  将源语言转换目标语言的工具类
 */
public class TranslationUtils {
}
