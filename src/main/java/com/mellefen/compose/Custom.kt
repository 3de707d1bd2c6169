/*
 * Shared Compose building blocks for earnings screens: a date-navigation row, an empty-state
 * placeholder and two sticky section headers. The caller supplies every value shown: DateFilterRow
 * only reports clicks and picked dates back through callbacks. Its one piece of local state is a
 * remembered flag that shows MyDatePickerDialog. EarningStickyHeader places its title, amount and
 * note through ConstraintLayout references, and the note's placement block receives the other two
 * references and the section.
 */
package com.mellefen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.mellefen.R
import com.mellefen.model.earnings.EarningSection
import com.mellefen.ui.earnings.filter.DateFilter

/**
 * Renders previous and next buttons around a date label. The caller decides what uiDate says and
 * whether the shown period is today. A date picked in the dialog is returned through onChangeDate,
 * paired with the same dateFilter this row was given.
 */
@Composable
fun DateFilterRow(
    uiDate: String,
    isToday: Boolean,
    dateFilter: DateFilter,
    onClickPrev: () -> Unit,
    onClickNext: () -> Unit,
    onChangeDate: (dateFilter: DateFilter, date: Long) -> Unit
) {
    // Kept with remember so the dialog stays open across recompositions. A tap on the date label
    // sets it, and the dialog's cancel callback clears it.
    val showDatePicker = remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.medium),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = onClickPrev,
                modifier = Modifier.size(50.dp).clip(MaterialTheme.shapes.medium),
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            ) {
                Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
            }
        }

        // When the filter is not daily, the label is not clickable, so the picker cannot be opened
        // from this row.
        val isDaily = dateFilter.isDaily
        // weight(1f) gives the label all the width left between the two 50 dp buttons, less 8 dp
        // on each side.
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f)
                .height(50.dp)
                .clip(MaterialTheme.shapes.medium)
                .clickable(enabled = isDaily) { showDatePicker.value = true },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = uiDate,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
            )
        }

        // The next button is disabled when isToday is true, and its background drops to half alpha
        // to match. For example, isToday = true gives alpha 0.5f and enabled = false, so the user
        // cannot step past today.
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = if (isToday.not()) 1f else 0.5f), MaterialTheme.shapes.medium),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = onClickNext,
                enabled = isToday.not(),
                modifier = Modifier.size(50.dp).clip(MaterialTheme.shapes.medium),
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            ) {
                Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        }
    }

    // The dialog is composed only while the flag is true. onAccept forwards the picked Long
    // together with the current dateFilter, so the caller knows which filter the date belongs to.
    if (showDatePicker.value) {
        MyDatePickerDialog(
            onAccept = { onChangeDate(dateFilter, it) },
            onCancel = { showDatePicker.value = false },
        )
    }
}

/**
 * id is passed to painterResource, so it must be a drawable resource id. The image is cropped into
 * a 70 dp square at half opacity, with the title centred below it.
 */
@Composable
fun EmptyScreen(id: Int, title: String) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(id),
            contentDescription = "", modifier = Modifier
                .padding(24.dp)
                .size(70.dp)
                .alpha(0.5f),
            contentScale = ContentScale.Crop
        )

        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * The outer Box spans the full width and supplies the vertical spacing. The text is centred inside
 * it as a small pill.
 */
@Composable
fun TitleStickyHeader(title: String) {
    Box(
        Modifier
            .padding(top = 12.dp, bottom = 8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background comes before padding in the chain, so the 8 dp by 3 dp padding falls
        // inside the rounded secondaryContainer shape.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    MaterialTheme.colorScheme.secondaryContainer,
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Only the start and end parts of marginValues are used, and they are resolved with
 * LayoutDirection.Ltr, so they do not swap under a right-to-left layout. Top and bottom are fixed
 * at 12 dp. For example, PaddingValues(horizontal = 16.dp) yields 16 dp on each side.
 */
@Composable
fun EarningStickyHeader(earningSection: EarningSection, marginValues: PaddingValues = PaddingValues(0.dp)) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                start = marginValues.calculateStartPadding(LayoutDirection.Ltr),
                top = 12.dp,
                end = marginValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = 12.dp
            )
    ) {
        // Three references, one for each child, so the constraint blocks can position the children
        // relative to one another.
        val (titleText, descText, startLayout) = createRefs()
        // The section title is uppercased with the current locale rather than a fixed one.
        Text(
            modifier = Modifier.constrainAs(titleText, CustomEarningStickyHeaderClosure1x1),
            text = earningSection.title.toUpperCase(Locale.current),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )

        // The amount is formatted by the label_price string resource, with earningSection.amount
        // as its format argument.
        Text(
            modifier = Modifier.constrainAs(descText, CustomEarningStickyHeaderClosure1x2),
            text = stringResource(R.string.label_price, earningSection.amount),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium,
        )

        // The constraint block for this row receives the title and amount references plus the
        // section itself, so the note's position depends on both texts.
        Row(
            Modifier.constrainAs(
                startLayout,
                CustomEarningStickyHeaderClosure1x3x1(titleText, descText, earningSection)
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Although the Row aligns to the top, the icon centres itself vertically against the
            // note text. It shares in_progress_color with the text beside it.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "Info",
                modifier = Modifier.size(15.dp).align(Alignment.CenterVertically),
                tint = colorResource(R.color.in_progress_color)
            )

            Text(
                modifier = Modifier.padding(start = 6.dp),
                text = stringResource(R.string.final_amt_may_vary),
                color = colorResource(R.color.in_progress_color),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
