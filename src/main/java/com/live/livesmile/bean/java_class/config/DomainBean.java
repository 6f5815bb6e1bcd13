/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.live.livesmile.bean.java_class.config;

public class DomainBean {
}
