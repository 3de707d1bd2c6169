package com.mellefen.ui.refer

/** Maps a list index to the key of the item at that index. */
class CitySelectionDialogCitySelectionDialogInvokeInlinedItemsIndexedDefaultClosure4x1x2x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
