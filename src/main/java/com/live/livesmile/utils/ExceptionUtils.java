package com.live.livesmile.utils;

/**
 * 类	名: ExceptionUtils
 * 类   描  述: 一些错误异常的api类
 */
public class ExceptionUtils {


    /**
     * 抛出包含错误类的名字的运行时异常
     *
     * @param cl 类
     * @param erroMessage 错误信息
     */
    public static void throwException(Class<?> cl, String erroMessage) {
        // Prefixes the caller's class name to the message. This method always throws, so a call
        // never returns normally.
        throwException("classs name:" + cl.getName() + ":--->" + erroMessage);
    }


    /**
     * 抛出参数不合法异常
     *
     * @param cl 类
     * @param erroMessage 错误信息
     */
    public static void throwIllegalArgumentException(Class<?> cl, String erroMessage) {
        // Throws IllegalArgumentException rather than RuntimeException, with the same class-name
        // prefix.
        throw new IllegalArgumentException("classs name:" + cl.getName() + ":--->" + erroMessage);
    }

    /**
     * 抛出异常
     *
     * @param erroMessage 错误信息
     */
    public static void throwException(String erroMessage) {
        throw new RuntimeException(erroMessage);
    }


}
