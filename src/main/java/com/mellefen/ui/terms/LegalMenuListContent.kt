/*
 * Serves as the content lambda of a lazy list, emitting one LegalListItem per menu and passing the
 * shared click handler through. Each item is keyed by its menu id, so ids must be unique within
 * the list.
 */
package com.mellefen.ui.terms

import androidx.compose.foundation.lazy.LazyListScope
import com.mellefen.model.accounts.AccountMenu

internal class  LegalMenuListContent(
    private val legalMenus:List<AccountMenu>,
    private val onClick:(AccountMenu)->Unit
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.items(
            count = this.legalMenus.size,
            key = { index -> this.legalMenus[index].id },
            contentType = { null }) { index ->
            LegalListItem(legalMenus[index], onClick)
        }
    }
}
