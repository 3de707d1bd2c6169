package com.mellefen.ui.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mellefen.model.accounts.AccountMenu

/**
 * The surface content of VendorTypeDialog.ComposeDialogScreen: one card per vendor type in a
 * list (VendorTypeDialogComposeDialogScreenClosure1x1x1 adds the items).
 */
internal fun VendorTypeDialogComposeDialogScreenClosure(
    vendorTypeMenus: List<AccountMenu>,
    dialog: VendorTypeDialog
): @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.padding(vertical = 16.dp),
        content = VendorTypeDialogComposeDialogScreenClosure1x1x1(vendorTypeMenus, dialog)
    )
}
