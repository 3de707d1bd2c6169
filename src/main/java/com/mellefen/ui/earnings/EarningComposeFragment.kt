/*
 * Renders the earnings list for one date filter inside a fragment. The fragment hosts a
 * ComposeView whose screen waits for the view model's date filter and then fetches earnings for
 * that filter. It switches between loading, empty, error and list states from one observed result.
 * The list screen keeps two pieces of remembered state: a calculation-breakup text that opens a
 * dialog and a selected earning detail that opens a bottom sheet of its trips. The
 * ConstraintLayoutScope extensions at the end lay out the header totals, each earning card and
 * each trip card.
 */
package com.mellefen.ui.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.mellefen.ui.earnings.filter.DateModel
import dagger.hilt.android.AndroidEntryPoint
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.mellefen.extension.toPrice
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mellefen.R
import com.mellefen.compose.DateFilterRow
import com.mellefen.compose.EmptyScreen
import com.mellefen.compose.getActivityWindow
import com.mellefen.compose.getDialogWindow
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.model.earnings.EarningDetail
import com.mellefen.model.earnings.EarningUiModel
import com.mellefen.model.earnings.TripInfo
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.earnings.filter.DateFilter
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EarningComposeFragment : Hilt_EarningComposeFragment() {

    companion object {
        /**
         * Stores the filter and the optional driver id under fixed keys. bundleOf throws
         * IllegalArgumentException for a value type a Bundle cannot hold, so DateModel must stay
         * Parcelable or Serializable. A null driver id is stored as a null entry, not left out.
         */
        fun newInstance(dateModel: DateModel, selectedDriverId: Long?) = EarningComposeFragment().apply {
            arguments = bundleOf("date_filter_key" to dateModel, "selected_driver_id" to selectedDriverId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the window, so it is
        // disposed with the view and rebuilt when the view is recreated, for example after
        // returning from the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            EarningComposeScreen()
        }
    }

}

@Composable
internal fun EarningComposeScreen() {
    PartnerAppTheme {
        // The fragment arguments (date filter, driver) reach the view model's SavedStateHandle
        val viewModel = hiltViewModel<EarningViewModel>()
        // Starts as null, so nothing is drawn until the flow emits its first non-null filter.
        val dateFilter: DateFilter? by viewModel.dateFilterFlow.collectAsStateWithLifecycle(null)
        dateFilter?.let { EarningContentScreen(viewModel, it) }
    }
}

@Composable
internal fun EarningContentScreen(
    viewModel: EarningViewModel,
    dateFilter: DateFilter
) {
    // Runs the fetch on first composition and again each time a different filter arrives; an
    // in-flight call from the previous key is cancelled along with the old effect.
    LaunchedEffect(dateFilter) {
        viewModel.fetchEarnings(dateFilter)
    }
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val earningResource: ResultState<EarningUiModel>? by viewModel.earnings.observeAsState()

    // Restarts on each new result value. showSnackbar suspends until the snackbar leaves, so a
    // newer state that arrives first cancels this effect and the old message with it.
    LaunchedEffect(key1 = earningResource) {
        val state = earningResource
        if(state is ResultState.Error) {
            snackbarHostState.showSnackbar(state.exception.errorMessage)
        }
    }

    // The initial values of an empty date text and true only hold until the flows emit.
    val uiDate by viewModel.uiDate.collectAsStateWithLifecycle("")
    val isToday by viewModel.isToday.collectAsStateWithLifecycle(true)

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The three callbacks are built from the view model and the current filter, so they
            // are recreated whenever the filter changes.
            DateFilterRow(
                uiDate,
                isToday,
                dateFilter,
                EarningComposeFragmentEarningContentScreenClosure4x1x1x1(viewModel, dateFilter),
                EarningComposeFragmentEarningContentScreenClosure4x1x1x2(viewModel, dateFilter),
                EarningComposeFragmentEarningContentScreenClosure4x1x1x3(viewModel)
            )

            ScreenContent(viewModel, snackbarHostState)
        }
    }
}

@Composable
private fun ScreenContent(
    model: EarningViewModel,
    snackbarHostState: SnackbarHostState
) {
    // Observes the same LiveData as the caller. Each composable then recomposes on its own, and
    // the snackbar effect does not redraw the content.
    val earningResource: ResultState<EarningUiModel>? by model.earnings.observeAsState()

    // Error and an empty success both show the empty screen, each with a different image. Null,
    // meaning nothing has been posted yet, keeps a full-size blank area so the layout does not
    // jump. Any other ResultState subtype draws nothing.
    when (val resource = earningResource) {
        is ResultState.Error -> {
            EmptyScreen(R.drawable.ic_earnings_3, stringResource(R.string.no_statements))
        }
        is ResultState.Loading -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
        is ResultState.Success -> {
            if (resource.data.earnings.isEmpty()) {
                EmptyScreen(R.drawable.ic_trips, stringResource(R.string.no_statements))
            } else {
                EarningListScreen(resource.data)
            }
        }
        null -> {
            Spacer(modifier = Modifier.fillMaxSize())
        }
        else -> {}
    }
}

@Composable
internal fun HeaderDashboard(
    uiModel: EarningUiModel
) {
    // The outer padding sits between the screen edge and the tinted, rounded block. The inner
    // ConstraintLayout draws the tint and adds its own vertical padding.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp)
    ) {
        ConstraintLayout(Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colorScheme.inverseOnSurface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(vertical = 14.dp)
        ) {
            headerDashboardLayout(uiModel)
        }
    }
}

@Composable
internal fun HeaderItem(
    modifier: Modifier = Modifier,
    caption: String,
    value: String,
    valueColor: Color = MaterialTheme.colorScheme.onPrimaryContainer
) {
    // The Column aligns to Start, but both texts fill its width and center their text, so the pair
    // appears centered within the weight the caller gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value,
            color = valueColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp),
            text = caption,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
internal fun EarningListScreen(
    model: EarningUiModel
) {
    // The horizontal margin pads each list item's sides, and the vertical margin is applied only
    // below the list.
    val earnings = model.earnings
    val margin = dimensionResource(R.dimen.activity_horizontal_margin)
    val verticalMargin = dimensionResource(R.dimen.activity_vertical_margin)
    val contentPaddingValues = PaddingValues(
        start = margin,
        top = 0.dp,
        end = margin,
        bottom = verticalMargin
    )

    // Holds the breakup text for the calculation dialog. The dialog is open exactly while this is
    // non-null and non-empty.
    val calculationBreakUpState = remember { mutableStateOf<String?>(null) }
    // Holds the earning whose trips the bottom sheet shows. The sheet is in composition exactly
    // while this is non-null.
    val earningDetailState = remember { mutableStateOf<EarningDetail?>(null) }
    // With skipPartiallyExpanded set, the sheet never rests at half height. It is either expanded
    // or hidden.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = EarningComposeFragmentEarningListScreenBottomSheetStateClosure
    )
    val coroutineScope = rememberCoroutineScope()

    // Back is intercepted only while the sheet is visible or a non-empty breakup is set. Otherwise
    // it falls through to the normal back handling.
    BackHandler(enabled = bottomSheetState.isVisible || !calculationBreakUpState.value.isNullOrEmpty()) {
        coroutineScope.launch(
            block = EarningComposeFragmentEarningListScreenClosure1x1(bottomSheetState, calculationBreakUpState)
        )
    }

    // The item builder receives both state holders along with the padding and the data.
    LazyColumn(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = EarningComposeFragmentEarningListScreenClosure2(
            earnings,
            model,
            contentPaddingValues,
            earningDetailState,
            calculationBreakUpState
        )
    )

    // Dialog section
    if(!calculationBreakUpState.value.isNullOrEmpty()) {
        // An empty string passes the outer check as closed, so only a non-empty breakup opens the
        // dialog. Dismissing sets the text to null, which removes the dialog on the next
        // recomposition.
        calculationBreakUpState.value?.let { calculationBreakUp ->
            CalculationDialog(
                calculationBreakUp
            ) {
                calculationBreakUpState.value = null
            }
        }
    }

    // A swipe or scrim dismissal clears the detail right away. The close button instead launches a
    // coroutine on the sheet state and runs the completion handler once it ends, and it ends
    // whether it completes or is cancelled.
    earningDetailState.value?.let { detail ->
        TripInfoSheet(
            detail,
            bottomSheetState,
            onDismissRequest = {
                earningDetailState.value = null
            }
        ) {
            val closeEvent = coroutineScope.launch(
                block = EarningComposeFragmentEarningListScreenClosure5x1(bottomSheetState)
            )
            closeEvent.invokeOnCompletion(
                EarningComposeFragmentEarningListScreenClosure5x2(bottomSheetState, earningDetailState)
            )
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TripInfoSheet(
    detail: EarningDetail,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onCloseRequest: () -> Unit
) {
    // Remembered per sheet instance and starts false, so the sheet begins with the default
    // bottom-sheet insets.
    val fallbackInsetsOnLargerSheetState = remember { mutableStateOf(false) }

    // True replaces the insets with zero on every side, and false uses the Material defaults.
    val windowInsets = when(fallbackInsetsOnLargerSheetState.value) {
        true -> {
            WindowInsets(0, 0, 0, 0)
        }
        false -> {
            BottomSheetDefaults.windowInsets
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colorResource(R.color.dialog_bg_color),
        tonalElevation = 0.dp,
        contentWindowInsets = {
            windowInsets
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                    vertical = dimensionResource(R.dimen.activity_vertical_margin)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Reuses the earning card as the sheet header with a Close icon. No info callback is
            // passed, so the info icon stays hidden here.
            EarningListItem(
                detail = detail,
                arrowIcon = Icons.Rounded.Close,
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                onItemClick = EarningComposeFragmentTripInfoSheetClosure2x1x1x1(onCloseRequest)
            )
        }

        val margin = dimensionResource(R.dimen.activity_horizontal_margin)
        val verticalMargin = dimensionResource(R.dimen.activity_vertical_margin)
        // The 60dp bottom padding lets the last trip card scroll clear of the bottom of the sheet.
        val contentPaddingValues = PaddingValues(
            start = margin,
            top = verticalMargin,
            end = margin,
            bottom = 60.dp
        )

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = contentPaddingValues,
            content = EarningComposeFragmentTripInfoSheetClosure2x2(detail)
        )

    }
}

@Composable
fun CalculationDialog(
    calculationBreakUp: String,
    onDismissRequest: () -> Unit
) {
    // usePlatformDefaultWidth keeps the platform dialog width. decorFitsSystemWindows false lets
    // the dialog window draw under the system bars, so insets become the content's concern.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = true,
            decorFitsSystemWindows = false
        )
    ) {
        val window = getActivityWindow()
        val dialogWindow = getDialogWindow()
        // The as-cast throws ClassCastException if the compose view's parent is not a View.
        val view = LocalView.current.parent as View
        // SideEffect runs after every successful composition of this dialog content, so whatever
        // it sets on the windows and view is reapplied on each recomposition.
        SideEffect(EarningComposeFragmentCalculationDialogClosure1x1(window, dialogWindow, view))

        Surface(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 30.dp),
            content = EarningComposeFragmentCalculationDialogClosure1x2(onDismissRequest, calculationBreakUp)
        )
    }
}

@Composable
internal fun EarningListItem(
    detail: EarningDetail,
    marginValues: PaddingValues = PaddingValues(0.dp),
    defaultElevation: Dp = 0.dp,
    arrowIcon: ImageVector = Icons.Rounded.KeyboardArrowUp,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    onItemClick: (EarningDetail) -> Unit,
    onInfoClick: ((String) -> Unit)? = null
) {
    // The match is exact and case-sensitive. A null or differently cased payment type takes the
    // other color.
    val fixedColor = colorResource(
        if ("Fixed" == detail.paymentType) {
            R.color.fixed_color
        } else {
            R.color.color_FFF57C00
        }
    )
    // Sequence 1 uses the color_FFF57C00 resource and sequence 2 uses the theme primary. Every
    // other value, including 0 and values above 2, uses color_FF4CAF50.
    val sequencePayColor = when (detail.sequence) {
        1 -> {
            colorResource(id = R.color.color_FFF57C00)
        }
        2 -> {
            MaterialTheme.colorScheme.primary
        }
        else -> {
            colorResource(id = R.color.color_FF4CAF50)
        }
    }

    // An earning with a null or empty trip list cannot be tapped. The onClick guard repeats the
    // check for the case where enabled is bypassed.
    val enabled = !detail.tripInfos.isNullOrEmpty()

    // The disabled color and elevation equal the enabled ones, so a card without trips looks the
    // same as one with trips and only ignores taps.
    ElevatedCard(
        onClick = {
            if (detail.tripInfos.isNullOrEmpty()) return@ElevatedCard
            onItemClick(detail)
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                PaddingValues(
                    start = marginValues.calculateStartPadding(LayoutDirection.Ltr),
                    end = marginValues.calculateEndPadding(LayoutDirection.Ltr)
                )
            ),
        enabled = enabled,
        colors = CardDefaults.elevatedCardColors(
            containerColor = containerColor,
            disabledContainerColor = containerColor
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = defaultElevation,
            disabledElevation = defaultElevation
        ),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            earningListItemLayout(
                detail,
                onInfoClick,
                sequencePayColor,
                fixedColor,
                arrowIcon
            )
        }
    }
}

@Composable
internal fun TripInfoListItem(
    detail: TripInfo,
) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(R.color.on_dialog_cv_bg_color)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        ),
    ) {
        // Each missing area becomes N/A. Uppercasing with Locale.ENGLISH keeps the result the same
        // on any device locale. For example, area1 "north" and a null area2 give "NORTH", the
        // localized word for to, then "N/A".
        val label = "${detail.area1?.uppercase(Locale.ENGLISH) ?: "N/A"} ${stringResource(id = R.string.to)} ${detail.area2?.uppercase(Locale.ENGLISH) ?: "N/A"}"

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            tripInfoLayout(detail, label)
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun EarningScreenPreview() {
    PartnerAppTheme {

    }
}

@Composable
internal fun ConstraintLayoutScope.headerDashboardLayout(uiModel: EarningUiModel) {
    // Total amount on top, its caption below, then a row of three equal-weight amounts.
    val (textTotalAmount, labelTotalAmount, rowAmounts) = createRefs()
    Text(
        modifier = Modifier.constrainAs(textTotalAmount, EarningComposeFragmentHeaderDashboardClosure1x1x1),
        text = stringResource(R.string.label_price, uiModel.totalAmount),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall
    )
    Text(
        modifier = Modifier.constrainAs(
            labelTotalAmount,
            EarningComposeFragmentHeaderDashboardClosure1x1x2x1(textTotalAmount)
        ),
        text = stringResource(R.string.total_earnings),
        style = MaterialTheme.typography.bodyMedium
    )
    Row(
        modifier = Modifier.constrainAs(
            rowAmounts,
            EarningComposeFragmentHeaderDashboardClosure1x1x3x1(labelTotalAmount)
        ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        HeaderItem(
            modifier = Modifier.weight(1f),
            caption = stringResource(R.string.un_processed_amount),
            value = stringResource(R.string.label_price, uiModel.unprocessedPayment ?: 0.0.toPrice()),
            valueColor = colorResource(R.color.color_FFF57C00)
        )
        HeaderItem(
            modifier = Modifier.weight(1f),
            caption = stringResource(R.string.due_for_payment),
            value = stringResource(R.string.label_price, uiModel.duePayment ?: 0.0.toPrice()),
            valueColor = MaterialTheme.colorScheme.primary
        )
        HeaderItem(
            modifier = Modifier.weight(1f),
            caption = stringResource(R.string.paid_amount),
            value = stringResource(R.string.label_price, uiModel.processedPayment ?: 0.0.toPrice()),
            valueColor = colorResource(R.color.color_FF4CAF50)
        )
    }
}

@Composable
internal fun ConstraintLayoutScope.earningListItemLayout(
    detail: EarningDetail,
    onInfoClick: ((String) -> Unit)?,
    sequencePayColor: Color,
    fixedColor: Color,
    arrowIcon: ImageVector
) {
    // The net pay text and the customer and date texts are chained off each other, so moving one
    // constraint shifts the others.
    val (textCustomer, textDate, textTrips, textNetPay, textPaymentType, iconInfo, iconArrow) = createRefs()
    // Equal start and end dates, or a missing end, show just the start, or an empty string if that
    // is also null. Otherwise the result is "A - B" for start A and end B.
    val dateRange = if (detail.startDatetime == detail.endDatetime || detail.endDatetime.isNullOrEmpty()) {
        detail.startDatetime ?: ""
    } else {
        "${detail.startDatetime ?: ""} - ${detail.endDatetime}"
    }
    val hasTrips = !detail.tripInfos.isNullOrEmpty()
    val calculationBreakup = detail.calculationBreakup

    Icon(
        modifier = Modifier.constrainAs(iconArrow) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // With no trips the arrow is Gone. ConstraintLayout then collapses it, so the net pay
            // moves toward the card's end edge.
            visibility = if (hasTrips) androidx.constraintlayout.compose.Visibility.Visible
            else androidx.constraintlayout.compose.Visibility.Gone
        },
        imageVector = arrowIcon,
        contentDescription = null
    )
    Text(
        modifier = Modifier.constrainAs(textNetPay) {
            top.linkTo(parent.top)
            end.linkTo(iconArrow.start, margin = 8.dp)
            // Net pay wraps its own width. The customer and date texts fill only the space up to
            // it, so long names give way to the amount instead of overlapping it.
            width = Dimension.wrapContent
        },
        text = stringResource(R.string.label_price, detail.netPay.toPrice()),
        color = sequencePayColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        modifier = Modifier.constrainAs(textCustomer) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(textNetPay.start, margin = 8.dp)
            width = Dimension.fillToConstraints
        },
        text = detail.customer ?: "",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge
    )
    Text(
        modifier = Modifier.constrainAs(textDate) {
            start.linkTo(parent.start)
            top.linkTo(textCustomer.bottom, margin = 3.dp)
            end.linkTo(textNetPay.start, margin = 8.dp)
            width = Dimension.fillToConstraints
        },
        text = dateRange,
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        modifier = Modifier.constrainAs(textTrips) {
            start.linkTo(parent.start)
            top.linkTo(textDate.bottom, margin = 3.dp)
            // Only the trips line is tied to the parent bottom, so it sets the card's height below
            // the customer and date rows.
            bottom.linkTo(parent.bottom)
        },
        text = "${stringResource(R.string.label_total_trips)}: ${detail.tripCount}",
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        modifier = Modifier.constrainAs(textPaymentType) {
            top.linkTo(textNetPay.bottom, margin = 3.dp)
            end.linkTo(textNetPay.end)
            width = Dimension.wrapContent
        },
        text = detail.paymentType ?: "",
        color = fixedColor,
        style = MaterialTheme.typography.bodySmall
    )
    Icon(
        modifier = Modifier
            .constrainAs(iconInfo) {
                top.linkTo(textPaymentType.top)
                bottom.linkTo(textPaymentType.bottom)
                end.linkTo(textPaymentType.start, margin = 4.dp)
                // The visibility and clickable conditions must stay the same. The icon shows and
                // responds only when a callback exists and the breakup is non-empty, and a tap
                // passes the breakup text to that callback.
                visibility = if (onInfoClick != null && !calculationBreakup.isNullOrEmpty())
                    androidx.constraintlayout.compose.Visibility.Visible
                else androidx.constraintlayout.compose.Visibility.Gone
            }
            .size(16.dp)
            .clickable(enabled = onInfoClick != null && !calculationBreakup.isNullOrEmpty()) {
                calculationBreakup?.let { onInfoClick?.invoke(it) }
            },
        imageVector = Icons.Outlined.Info,
        contentDescription = null
    )
}

@Composable
internal fun ConstraintLayoutScope.tripInfoLayout(detail: TripInfo, label: String) {
    // Label, customer and time stack full width, with the three-value row last and anchored to the
    // bottom.
    val (textLabel, textCustomer, textTime, rowValues) = createRefs()
    Text(
        modifier = Modifier.constrainAs(textLabel) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        text = label,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge
    )
    Text(
        modifier = Modifier.constrainAs(textCustomer) {
            start.linkTo(parent.start)
            top.linkTo(textLabel.bottom, margin = 3.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        text = detail.customerName ?: "",
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        modifier = Modifier.constrainAs(textTime) {
            start.linkTo(parent.start)
            top.linkTo(textCustomer.bottom, margin = 3.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        text = "${detail.actualStartTime ?: detail.plannedStartTime ?: "N/A"} - ${detail.actualEndTime ?: "N/A"}",
        style = MaterialTheme.typography.bodySmall
    )
    Row(
        modifier = Modifier.constrainAs(rowValues) {
            start.linkTo(parent.start)
            top.linkTo(textTime.bottom, margin = 10.dp)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        },
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // These HeaderItems take the default value color, and each missing value shows N/A.
        HeaderItem(
            modifier = Modifier.weight(1f),
            caption = stringResource(R.string.label_trip_distance),
            value = detail.totalDistance ?: "N/A"
        )
        HeaderItem(
            modifier = Modifier.weight(1f),
            caption = stringResource(R.string.label_total_time),
            value = detail.totalTime ?: "N/A"
        )
        HeaderItem(
            modifier = Modifier.weight(1f),
            caption = stringResource(R.string.collected_cash),
            value = detail.totalCashCollected ?: "N/A"
        )
    }
}
