/*
 * Builds the rows of the city list inside a LazyColumn from a Compose State of IdName items.
 * Tapping a row stores the chosen city under the key "city" in the previous back-stack entry's
 * saved state and then returns to that screen, which reads the result from its SavedStateHandle.
 */
package com.mellefen.ui.refer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.mellefen.model.IdName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Content of the city list: one tile per city, separated by dividers. */
internal class CitySelectionDialogCitySelectionDialogClosure4x1x2(
    private val cityList: State<List<IdName>>,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val cities = cityList.value
        lazyColumn.itemsIndexed(cities) { index, item ->
            ListTile(item) {
                coroutineScope.launch {
                    // Hand the selected city back to the previous screen
                    navController.previousBackStackEntry?.savedStateHandle?.set("city", item)
                    // Popping after the value is set means the previous entry already holds the
                    // city when it comes back to the top.
                    navController.popBackStack()
                }
            }
            // Dividers go only between rows: with three cities, indices 0 and 1 get one, and index
            // 2, the lastIndex, does not.
            if (index < cityList.value.lastIndex) {
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
        }
    }
}
