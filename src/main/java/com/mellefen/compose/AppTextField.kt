/*
 * Provides text input composables and a helper that trims a TextFieldValue to a length limit.
 * SearchTextField wraps BasicTextField in a padded, rounded, coloured row, with an optional
 * leading icon and a placeholder shown while the text is empty. AppOutlinedTextField passes its
 * arguments straight on to the Material 3 OutlinedTextField. Neither field keeps text state: the
 * caller holds the value and must pass each change from the callback back in.
 */
package com.mellefen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.mellefen.R

/**
 * Because value is passed in rather than held here, typed text appears only after the caller
 * stores what onValueChange gives and recomposes with it. The modifier goes to BasicTextField, not
 * to the decorated Row. The default background colour is read from resources during composition.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    backgroundColor: Color = colorResource(id = R.color.search_bg_color)
) {

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin),
                        vertical = 4.dp
                    )
                    .fillMaxWidth()
                    .background(backgroundColor, RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) leadingIcon()
                // The spacer is added even when there is no leading icon, so the text always
                // starts 8dp further in.
                Spacer(Modifier.width(8.dp))
                // Placeholder is drawn underneath the text field while it is empty
                Box(Modifier.fillMaxWidth()) {

                    // The placeholder is shown only while value is empty. innerTextField is still
                    // composed afterwards, so the cursor can appear over the placeholder.
                    if (value.isEmpty()) {
                        if (placeholder != null) placeholder()
                    }
                    // The decoration box must call innerTextField exactly once, or the editable
                    // text is not shown.
                    innerTextField()
                }
            }
        })
}

/**
 * An outlined text field that holds a [TextFieldValue] (text with its selection).
 */
@Composable
fun AppOutlinedTextField(
    textField: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The remembered default interactionSource belongs to this call site, so focus and press state
    // survive recomposition. Parameters not listed here keep OutlinedTextField's defaults.
    OutlinedTextField(
        value = textField,
        onValueChange = onValueChanged,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource
    )
}

/**
 * Cuts [value] down to at most [maxLength] characters, keeping the selection inside the text.
 */
fun ofMaxLength(value: TextFieldValue, maxLength: Int): TextFieldValue {
    // When the text already fits, the same instance is returned unchanged.
    if (value.text.length <= maxLength) return value
    // take throws IllegalArgumentException for a negative maxLength.
    val text = value.text.take(maxLength)
    // For example, "abcdef" with maxLength 4 and selection 6..6 becomes "abcd" with selection
    // 4..4. A selection that lies fully inside the kept text is left as it is.
    return value.copy(
        text = text,
        selection = TextRange(
            value.selection.start.coerceAtMost(text.length),
            value.selection.end.coerceAtMost(text.length)
        )
    )
}
