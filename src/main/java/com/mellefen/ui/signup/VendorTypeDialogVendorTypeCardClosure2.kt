/*
 * Builds a composable lambda for one AccountMenu card, stacking its text in a column padded by 16
 * dp so callers can pass it straight in as card content.
 */
package com.mellefen.ui.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mellefen.model.accounts.AccountMenu

/** The content of one vendor-type card: its title and, below it, its description. */
internal fun VendorTypeDialogVendorTypeCardClosure2(menu: AccountMenu): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = menu.title, style = MaterialTheme.typography.titleMedium)
        // A null desc skips the second Text entirely, so the card then shows only the title, with
        // no 4 dp gap below it.
        menu.desc?.let {
            Text(text = it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
        }
    }
}
