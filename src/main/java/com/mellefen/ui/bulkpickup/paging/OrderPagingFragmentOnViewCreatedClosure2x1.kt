/*
 * Turns the search field's text into a flow and passes each settled, changed query to the
 * fragment's initSearch.
 */
package com.mellefen.ui.bulkpickup.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal class OrderPagingFragmentOnViewCreatedClosure2x1(
    private val fragment: OrderPagingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = with(fragment) {
            fragment.binding.tilSearch.editText!!.textChangeStateFlow()
        }.debounce(200L).distinctUntilChanged().flowOn(Dispatchers.Default)
        flow.collect { fragment.initSearch(it) }
    }
}
