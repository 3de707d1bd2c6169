/*
 * Builds the calculation dialog's content: a full-width column with a title row and the breakdown
 * text beneath it. The close icon only calls onDismissRequest, so the caller decides what
 * dismissal does.
 */
package com.mellefen.ui.earnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mellefen.R

/**
 * Returns a composable lambda instead of composing directly, so it can be passed as a content
 * slot. Both parameters are captured when this function is called, not when the lambda runs.
 */
internal fun EarningComposeFragmentCalculationDialogClosure1x2(
    onDismissRequest: () -> Unit,
    calculationBreakUp: String
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // SpaceBetween pushes the title to the start and the close button to the end, and both are
        // centred vertically in the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.title_calculation_breakup),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = onDismissRequest) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = stringResource(R.string.label_close)
                )
            }
        }
        // The whole breakdown string is shown as one text block, spaced 8dp below the title row,
        // and any line breaks in it are kept.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = calculationBreakUp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
