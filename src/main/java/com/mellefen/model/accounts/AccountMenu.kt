/*
 * Builds fixed lists of menu entries for several screens, each pairing an R.id identifier with a
 * localized title, a drawable icon and an optional description. Every factory in the companion
 * object takes a Context, resolves string resources through it and returns a fresh list on each
 * call, so titles follow that Context's current configuration. Entries appear in each list in the
 * order they are created. The same id can appear in more than one list, sometimes with a different
 * icon.
 */
package com.mellefen.model.accounts

import android.content.Context
import com.mellefen.R

/**
 * Being a data class, two entries are equal only when id, title, icon and desc all match. desc is
 * null unless a factory passes it, and the vendor type entries set icon to 0, which is never a
 * valid Android resource id.
 */
data class AccountMenu(val id: Int,
                       val title: String,
                       val icon: Int,
                       val desc: String? = null) {

    companion object {

        /**
         * Returns eleven entries, none with a description, running from the mitra entry first to
         * sign out last; the fleet owner menu reuses four of these ids in the same relative order.
         */
        fun prepareAccountMenu(context: Context): List<AccountMenu> {
            return mutableListOf<AccountMenu>().apply {
                add(AccountMenu(id = R.id.menu_blownhorn_mitra,
                                title = context.getString(R.string.menu_blh_mitra),
                                icon = R.drawable.ic_mitra))

                add(AccountMenu(id = R.id.menu_leader_board,
                                title = context.getString(R.string.title_leader_board),
                                icon = R.drawable.ic_leaderboard_24dp_2))

                add(AccountMenu(id = R.id.menu_bank_account,
                                title = context.getString(R.string.title_bank_account),
                                icon = R.drawable.ic_bank_account))

                add(AccountMenu(id = R.id.menu_my_documents,
                                title = context.getString(R.string.menu_my_document),
                                icon = R.drawable.ic_my_document))

                add(AccountMenu(id = R.id.menu_offline_pod,
                                title = context.getString(R.string.menu_offline_pod),
                                icon = R.drawable.ic_outline_upload_file_24))

                add(AccountMenu(id = R.id.menu_notifications,
                                title = context.getString(R.string.title_notifications),
                                icon = R.drawable.ic_outline_notifications_24))

                add(AccountMenu(id = R.id.menu_refer_driver,
                                title = context.getString(R.string.menu_refer_driver),
                                icon = R.drawable.ic_refer_24dp))

                add(AccountMenu(id = R.id.menu_help_support,
                                title = context.getString(R.string.menu_help_support),
                                icon = R.drawable.ic_outline_support_agent_24))

                add(AccountMenu(id = R.id.menu_legal,
                                title = context.getString(R.string.title_legal),
                                icon = R.drawable.ic_outline_privacy_tip_24))

                // Uses ic_settings here, whereas prepareFleetOwnerMenu gives the same
                // menu_settings id the ic_outline_settings_24 icon.
                add(AccountMenu(id = R.id.menu_settings,
                                title = context.getString(R.string.menu_settings),
                                icon = R.drawable.ic_settings))

                add(AccountMenu(id = R.id.menu_sign_out,
                                title = context.getString(R.string.menu_sign_out),
                                icon = R.drawable.ic_outline_logout_24))
            }
        }

        /**
         * Returns bank account, help and support, settings and sign out, each with no description.
         */
        fun prepareFleetOwnerMenu(context: Context): List<AccountMenu> {
            return mutableListOf<AccountMenu>().apply {

                add(AccountMenu(id = R.id.menu_bank_account,
                                title = context.getString(R.string.title_bank_account),
                                icon = R.drawable.ic_bank_account))

                add(AccountMenu(id = R.id.menu_help_support,
                                title = context.getString(R.string.menu_help_support),
                                icon = R.drawable.ic_outline_support_agent_24))

                add(AccountMenu(id = R.id.menu_settings,
                                title = context.getString(R.string.menu_settings),
                                icon = R.drawable.ic_outline_settings_24))

                add(AccountMenu(id = R.id.menu_sign_out,
                                title = context.getString(R.string.menu_sign_out),
                                icon = R.drawable.ic_outline_logout_24))
            }
        }

        /**
         * Unlike the account menus, both entries carry a description resolved from resources; the
         * trailing comma after the second entry is allowed by Kotlin and adds nothing.
         */
        fun prepareOptionMenu(context: Context): List<AccountMenu> {
            return mutableListOf(
                    AccountMenu(id = R.id.menu_scan_packages,
                                title = context.getString(R.string.menu_scan_packages),
                                icon = R.drawable.ic_barcode_scan,
                                desc = context.getString(R.string.desc_scan_packages)),

                    AccountMenu(id = R.id.menu_bulk_scan,
                                title = context.getString(R.string.menu_bulk_scan_packages),
                                icon = R.drawable.ic_clipboard,
                                desc = context.getString(R.string.desc_bulk_pickup)),
            )
        }

        /**
         * The titles are fixed English literals and are not looked up through context, while the
         * descriptions are; icon is 0 for both entries.
         */
        fun prepareVendorTypeMenu(context: Context): List<AccountMenu> {
            return mutableListOf(
                    AccountMenu(id = R.id.registered_vendor_type,
                                title = "Registered",
                                icon = 0,
                                desc = context.getString(R.string.info_registered_vendor)),

                    AccountMenu(id = R.id.non_registered_vendor_type,
                                title = "Non-Registered",
                                icon = 0,
                                desc = context.getString(R.string.info_non_registered_vendor)))
        }

        /**
         * Returns terms and conditions and TDS entries; the first reuses the privacy tip icon that
         * the legal entry shows in prepareAccountMenu.
         */
        fun prepareLegalMenu(context: Context): List<AccountMenu> {
            return mutableListOf(AccountMenu(id = R.id.menu_tnc,
                                             title = context.getString(R.string.menu_tnc),
                                             icon = R.drawable.ic_outline_privacy_tip_24),

                                 AccountMenu(id = R.id.menu_tds,
                                             title = context.getString(R.string.menu_tds),
                                             icon = R.drawable.ic_shipped))
        }
    }
}
