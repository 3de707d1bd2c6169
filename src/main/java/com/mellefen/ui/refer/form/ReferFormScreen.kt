/*
 * Renders a driver referral form with name, mobile and a read-only city field, and submits it
 * through ReferFormViewModel. Tapping the city field opens a search dialog route; the chosen city
 * comes back under "city" in this entry's saved state handle, is pushed into the model, then
 * removed. Submit builds a ReferralDriverModel from the model's current values and maps each
 * ResultState from postRefer to progress dialog, snackbar and error handling on the host activity.
 * On success it sets "refresh" on the previous entry and pops back to it.
 */
package com.mellefen.ui.refer.form

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mellefen.R
import com.mellefen.compose.AppOutlinedTextField
import com.mellefen.compose.CardWithoutTonalElevation
import com.mellefen.extension.handleApiError
import com.mellefen.model.EMessageType
import com.mellefen.model.IdName
import com.mellefen.model.refer.ReferralDriverModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseActivity
import com.mellefen.ui.refer.ReferNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ReferFormScreen(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val model: ReferFormViewModel = hiltViewModel()
    // Null when the context is not a BaseActivity; the progress dialog and API error calls are
    // then skipped, while the snackbar and navigation still run.
    val activity: BaseActivity? = LocalContext.current as? BaseActivity
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // city handed back through this entry's saved state handle
    val selectedCity: IdName? by backStackEntry.savedStateHandle
        .getStateFlow<IdName?>("city", null)
        .collectAsStateWithLifecycle()

    // Runs each time selectedCity changes. Removing the key turns the flow back to null, so a
    // returned city is applied once and not again on later returns; the null emission that follows
    // is ignored by let.
    LaunchedEffect(selectedCity) {
        selectedCity?.let {
            model.updateCity(it)
            backStackEntry.savedStateHandle.remove<IdName>("city")
        }
    }

    // The city field is read-only, so taps are caught through its interaction source rather than
    // onValueChanged. Only Release navigates, so one tap counts once, and launchSingleTop stops
    // repeated taps from stacking copies of the dialog.
    val source = remember { MutableInteractionSource() }
    LaunchedEffect(source) {
        source.interactions.collect {
            if (it is PressInteraction.Release) {
                navController.navigate(ReferNavigator.CityDialogScreen.route) {
                    launchSingleTop = true
                }
            }
        }
    }

    // Keyed on model.city, so the field value is rebuilt only when the selected city changes; with
    // no city the field shows empty text.
    val cityTextField by remember(model.city) {
        derivedStateOf { TextFieldValue(text = model.city?.name ?: "") }
    }

    Scaffold(
        bottomBar = {
            CardWithoutTonalElevation(
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                tonalElevation = 5.dp
            ) {
                Button(
                    onClick = {
                        onClickSubmit(
                            model,
                            activity,
                            navController,
                            coroutineScope,
                            snackbarHostState
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(id = R.string.submit))
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin)
                )
                .fillMaxSize()
        ) {
            AppOutlinedTextField(
                textField = model.nameTextField,
                onValueChanged = model::updateName,
                label = { Text(stringResource(id = R.string.name)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.activity_vertical_margin)),
                singleLine = true
            )

            AppOutlinedTextField(
                textField = model.mobileTextField,
                onValueChanged = model::updateMobile,
                label = { Text(stringResource(id = R.string.mobile)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.activity_vertical_margin)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )

            // onValueChanged does nothing; this field's text changes only through a city selection
            // coming back from the search dialog.
            AppOutlinedTextField(
                textField = cityTextField,
                onValueChanged = {},
                label = { Text(stringResource(id = R.string.select_city)) },
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.activity_vertical_margin)),
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                },
                interactionSource = source,
                singleLine = true
            )
        }
    }
}

/**
 * Passes every dependency explicitly because it runs outside composition, inside the button's
 * click handler.
 */
internal fun onClickSubmit(
    viewModel: ReferFormViewModel,
    activity: BaseActivity?,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // Reads the model's values at the moment of the click. With no city chosen, cityId falls back
    // to 0, so a form submitted before any selection sends cityId 0.
    val model = ReferralDriverModel(
        name = viewModel.nameTextField.text,
        phoneNumber = viewModel.mobileTextField.text,
        cityId = viewModel.city?.id ?: 0
    )
    // The callback is called once per state: Loading shows the progress dialog, and both Error and
    // Success hide it before acting.
    viewModel.postRefer(model) {
        when (it) {
            is ResultState.Error -> {
                activity?.hideProgressDialog()
                // showSnackbar suspends until the snackbar is dismissed, so it is launched in the
                // screen's coroutine scope instead of blocking the callback. The same message is
                // then also passed to handleApiError.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = it.exception.errorMessage,
                    )
                }
                activity?.handleApiError(it.exception, EMessageType.NONE)
            }

            is ResultState.Loading -> {
                activity?.showProgressDialog(R.string.submitting)
            }

            is ResultState.Success -> {
                activity?.hideProgressDialog()
                // Set before popBackStack, because after popping, previousBackStackEntry would
                // point to a different entry. The screen below can read "refresh" to reload its
                // data.
                navController.previousBackStackEntry?.savedStateHandle?.set("refresh", true)
                navController.popBackStack()
            }
        }
    }
}
