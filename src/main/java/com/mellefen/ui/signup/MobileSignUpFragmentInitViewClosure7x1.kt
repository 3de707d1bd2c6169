/*
 * Routes a click to the fragment's create handler, passing the view captured at construction.
 */
package com.mellefen.ui.signup

import android.view.View

internal class MobileSignUpFragmentInitViewClosure7x1(
    private val fragment: MobileSignUpFragment,
    private val view: View,
) : () -> Unit {

    override fun invoke() {
        fragment.onClickCreate(view)
    }

}
