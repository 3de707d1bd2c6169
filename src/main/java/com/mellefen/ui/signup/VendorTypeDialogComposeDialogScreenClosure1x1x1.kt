/*
 * Builds the body of a lazy list by emitting one item per vendor-type menu in list order, each
 * drawn by the dialog's VendorTypeCard.
 */
package com.mellefen.ui.signup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mellefen.model.accounts.AccountMenu

internal class VendorTypeDialogComposeDialogScreenClosure1x1x1(
    private val vendorTypeMenus: List<AccountMenu>,
    private val dialog: VendorTypeDialog
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(vendorTypeMenus) { menu ->
            with(dialog) { VendorTypeCard(menu) }
        }
    }

}
