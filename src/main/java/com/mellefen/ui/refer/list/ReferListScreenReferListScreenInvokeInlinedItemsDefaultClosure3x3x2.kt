package com.mellefen.ui.refer.list

// Maps an item index to the key of the item at that position.
class ReferListScreenReferListScreenInvokeInlinedItemsDefaultClosure3x3x2(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
