/*
 * Static helpers that check phone and password text, plus one that turns null into an empty
 * string.
 */
package com.live.livesmile.utils

import java.util.regex.Pattern

class InputValidator {
    companion object ValidatorHolder {
        // 如果为null则返回""
        fun orEmpty(s: String?): String {
            return s ?: ""
        }

        //手机号码
        @JvmStatic
        fun isPhoneValid(phone: String): Boolean {
            // Matches exactly 11 characters: a 1, one bracketed character, then nine digits; e.g.
            // 13812345678 passes, 12812345678 fails.
            val p = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}\$")
            val m = p.matcher(phone)
            return m.matches()
        }

        @JvmStatic
        fun isPasswordValid(password: String): Boolean {
            // Inclusive bounds: lengths 6 and 16 pass, 5 and 17 fail.
            return password.length in 6..16
        }
    }
}
