/*
 * Renders one completed trip as a flat card: the customer name, the trip number with a pluralised
 * stop count, then two rows of captioned values (start and end time, then duration and distance).
 * Each captioned value is drawn by InfoItem, which puts a small icon and a muted caption above the
 * value. Every missing field falls back to "-", so no line is left empty.
 */
package com.mellefen.ui.user.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mellefen.R
import com.mellefen.model.user.trip.TripResult

@Composable
fun CompletedTripListItem(
  trip: TripResult
) {
  // A default elevation of 0.dp removes the card's shadow.
  ElevatedCard(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight(),
    elevation = CardDefaults.elevatedCardElevation(
      defaultElevation = 0.dp
    ),
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 14.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = trip.customerName ?: "-",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
      )
      // A null numOfStops falls back to 1, which both selects the plural form and fills the format
      // argument. A null count therefore reads as one stop, while 3 reads with the plural form
      // filled with 3.
      Text(
        modifier = Modifier.padding(top = 4.dp),
        text = "${trip.tripNumber}  -  ${
          pluralStringResource(
            R.plurals.label_stops,
            trip.numOfStops ?: 1,
            trip.numOfStops ?: 1
          )
        }",
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleSmall
      )
      Row(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // Both items in each row take weight(1f), so the row splits into two equal halves whatever
        // the text lengths. fillMaxWidth then fills that half.
        InfoItem(
          modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
          caption = stringResource(R.string.label_start_trip),
          value = trip.startedAt ?: "-"
        )
        InfoItem(
          modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
          caption = stringResource(R.string.label_end_trip),
          value = trip.completedAt ?: "-"
        )
      }
      Row(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        InfoItem(
          modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
          caption = stringResource(R.string.label_trip_duration),
          value = trip.totalTime ?: "-"
        )
        // The distance is converted to Double before printing, so a value of 12 shows as "12.0
        // Km". A null value still gets the suffix and shows "- Km".
        InfoItem(
          modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
          caption = stringResource(R.string.label_trip_distance),
          value = "${trip.totalDistance?.toDouble()?.toString() ?: "-"} Km"
        )
      }
    }
  }
}

/**
 * The caller's modifier goes on the outer column, so the parent row controls this item's weight
 * and width.
 */
@Composable
fun InfoItem(
  modifier: Modifier,
  caption: String,
  value: String
) {
  // The colour is read once and shared by the icon and the caption, keeping them the same muted
  // tint.
  val color = colorResource(R.color.subtitle_2_text_color)
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // The icon has a null content description, so accessibility services treat it as decorative.
      // Its CenterVertically alignment overrides the row's Top alignment for the icon alone.
      Icon(
        painter = painterResource(R.drawable.ic_round_access_time_24),
        contentDescription = null,
        modifier = Modifier
          .size(14.dp)
          .align(Alignment.CenterVertically),
        tint = color
      )
      Text(
        modifier = Modifier.padding(start = 4.dp),
        text = caption,
        color = color,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodySmall
      )
    }
    // The value sits below the caption row, indented only by the top padding.
    Text(
      modifier = Modifier.padding(top = 3.dp),
      text = value,
      fontWeight = FontWeight.Medium,
      style = MaterialTheme.typography.bodyMedium
    )
  }
}
