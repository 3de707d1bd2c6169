/*
 * Supplies a single sample Result for Compose previews that take a PreviewParameterProvider.
 */
package com.mellefen.ui.refer.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.mellefen.model.refer.Result

class SampleReferProvider : PreviewParameterProvider<Result> {
    /**
     * With one entry, each preview using this provider renders once.
     */
    override val values: Sequence<Result> =
        sequenceOf(
            Result(
                "",
                "Bonus not generated yet",
                "Dec 24, 2022 13:44",
                "Arjun"
            ),
        )
}
