/*
 * Holds one page title, possibly null, with data-class equality.
 */
package com.live.livesmile.local_model.online

 data class PagerModel(val title:String?)
