/*
 * Turns the search field's text changes into a stream of search queries and passes each one to the
 * collector HubDialogFragmentOnViewCreatedClosure1x1x2, inside the coroutine scope that invokes
 * this block.
 */
package com.mellefen.ui.bulkpickup

import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

// While resumed: searches the hubs for the typed text, once typing has paused for a second.
internal class HubDialogFragmentOnViewCreatedClosure1x1(
    private val fragment: HubDialogFragment,
    private val tilSearch: TextInputLayout
) : suspend (CoroutineScope) -> Unit {
    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Empty text is dropped. distinctUntilChanged skips a query equal to the last one
            // sent: after 'ab' was searched, typing 'c' and deleting it within the pause yields
            // 'ab' again, and that repeat is discarded.
            tilSearch.editText!!.textChangeStateFlow()
                .debounce(1000L)
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect(HubDialogFragmentOnViewCreatedClosure1x1x2(fragment))
        }
    }
}
