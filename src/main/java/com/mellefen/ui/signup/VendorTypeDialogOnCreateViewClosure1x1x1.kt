package com.mellefen.ui.signup

import androidx.compose.runtime.Composable
import com.mellefen.model.accounts.AccountMenu

/**
 * The content of VendorTypeDialog's ComposeView: the dialog screen listing the vendor types.
 * A composable function type can't be a class's supertype, so this piece is a function that
 * returns the content lambda.
 */
internal fun VendorTypeDialogOnCreateViewClosure1x1x1(
    dialog: VendorTypeDialog,
    vendorTypeMenus: List<AccountMenu>
): @Composable () -> Unit = {
    dialog.ComposeDialogScreen(vendorTypeMenus)
}
