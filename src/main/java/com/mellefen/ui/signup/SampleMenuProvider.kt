/*
 * Supplies two sample AccountMenu entries, registered and non-registered vendor types, to Compose
 * previews that take an AccountMenu parameter.
 */
package com.mellefen.ui.signup

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.mellefen.R
import com.mellefen.model.accounts.AccountMenu

class SampleMenuProvider : PreviewParameterProvider<AccountMenu> {
    /**
     * Each entry passes a view id, a title, 0 and a long description. Previews therefore lay out
     * the full-length description text for both vendor types.
     */
    override val values: Sequence<AccountMenu> = sequenceOf(
        AccountMenu(
            R.id.registered_vendor_type,
            "Registered",
            0,
            "Those who do not have GST registration for their organization. They belong to the organized sector of the Supply and can be compared to a Corporate 1PL,2PL OR 3PL firm. The ownership of the vehicle however may not be linked to the Fleet Owner themselves."
        ),
        AccountMenu(
            R.id.non_registered_vendor_type,
            "Non-Registered",
            0,
            "These are the Fleet Owners who do not have a GST registration for their organization. They belong to the unorganized sector of the Supply and can be compared to a traditional marketplace vendor. The ownership of the vehicle however may not be linked to the Fleet Owner themselves."
        )
    )
}
