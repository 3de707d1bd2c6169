/*
 * Builds the content of a column that holds the referral form's submit button. The button's
 * enabled flag comes from the view model's buttonEnabled flow. A click passes the view model,
 * activity, navigation controller, coroutine scope and snackbar host on to onClickSubmit.
 */
package com.mellefen.ui.refer.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.mellefen.R
import com.mellefen.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Each call returns a new lambda that captures all five arguments; nothing runs until Compose
 * calls it inside a ColumnScope.
 */
internal fun ReferFormScreenReferFormScreenClosure3x1(
    viewModel: ReferFormViewModel,
    baseActivity: BaseActivity,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState
): @Composable ColumnScope.() -> Unit = {
    run {
        // Collection pauses while the lifecycle is below STARTED, and reading .value ties this
        // button to the state, so a new flag recomposes it.
        val buttonEnabled = viewModel.buttonEnabled.collectAsStateWithLifecycle().value
        // Fills the width and keeps the activity margins on both axes, with the height fixed at 50
        // dp.
        Button(
            onClick = {
                onClickSubmit(
                    viewModel,
                    baseActivity,
                    navController,
                    coroutineScope,
                    snackbarHostState
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(R.dimen.activity_vertical_margin),
                    horizontal = dimensionResource(R.dimen.activity_horizontal_margin)
                )
                .height(50.dp),
            enabled = buttonEnabled,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.btn_primary_color)
            ),
        ) {
            // Reads the label from a string resource, so it follows the app's locale.
            Text(stringResource(id = R.string.submit))
        }
    }
}
