/*
 * Click handler that closes the given dialog and then reports cancellation to the optional
 * callback.
 */
package com.live.livesmile.utils

import android.view.View
import com.live.livesmile.view.CommonDialog
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PopUtilsCompanionShowUserCancelClosure(private val dialog: CommonDialog, private val agreeInterface: AgreeInterface?) :
    Lambda(1), Function1<View?, Unit?> {

    override fun invoke(p1: View?) {
       // Dismissal runs before cancel, and with a null callback nothing else happens.
       dialog.dismiss()
       agreeInterface?.cancel()
    }

}
