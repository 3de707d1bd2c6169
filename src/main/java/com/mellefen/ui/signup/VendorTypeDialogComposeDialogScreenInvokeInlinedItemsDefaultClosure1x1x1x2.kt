package com.mellefen.ui.signup

// Maps an item index to the key of the item at that index.
internal class VendorTypeDialogComposeDialogScreenInvokeInlinedItemsDefaultClosure1x1x1x2(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
