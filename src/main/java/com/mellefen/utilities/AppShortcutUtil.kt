/*
 * Puts launcher shortcuts for three screens (package scan, bulk pickup and the Mitra home screen)
 * in place through the system ShortcutManager, and can remove them again. addDynamicShortcut
 * builds each ShortcutInfo and then replaces the whole dynamic set in one assignment. The scan and
 * bulk pickup shortcuts carry a back stack from TaskStackBuilder and a boolean extra that marks
 * the launch. Both methods catch every exception and only log it, so callers get no failure
 * signal.
 */
package com.mellefen.utilities

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import com.mellefen.R
import com.mellefen.ui.bulkpickup.BulkPickupActivity
import com.mellefen.ui.mitra.MitraHomeActivity
import com.mellefen.ui.scan.PackageScanActivity

object AppShortcutUtil {
    const val TAG = "AppShortcutUtil"
    /**
     * Extra key set to true only on the scan and bulk pickup intents, so their activities can tell
     * a shortcut launch apart from a normal one; the Mitra intent never carries it.
     */
    private const val FROM_SHORTCUT = "navigate_from_shortcut"


    /**
     * ShortcutManager exists only from API 25, so callers must check the OS version before calling
     * either method.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun addDynamicShortcut(context: Context) {
        try {
            //  Add dynamic shortcuts
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // Shortcuts are added to this list in display order: scan, bulk pickup, Mitra.
            val shortcutList: MutableList<ShortcutInfo> = mutableListOf()
            val scanPackageIntent = Intent(context, PackageScanActivity::class.java).apply {
                action = "net.mellefen.driverapp.scan_package"
                putExtra(FROM_SHORTCUT, true)
            }
            // The intents array holds the parent activities declared in the manifest, followed by
            // the scan intent. Pressing back from the scan screen then goes to its parent instead
            // of leaving the app.
            val taskStackBuilder = TaskStackBuilder.create(context).addNextIntentWithParentStack(scanPackageIntent)
            // The id is the shortcut's identity, so calling this method again updates the shortcut
            // with this id instead of adding a second one.
            val scanPackageShortcut = ShortcutInfo.Builder(context, "bh_scan_package")
                .setShortLabel(context.getString(R.string.label_scan_packages))
                .setLongLabel(context.getString(R.string.label_scan_packages))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_scan_pkg))
                .setIntents(taskStackBuilder.intents)
                .build()
            shortcutList.add(scanPackageShortcut)
            val bulkPickupIntent = Intent(context, BulkPickupActivity::class.java).apply {
                action = "net.mellefen.driverapp.bulk_pickup"
                putExtra(FROM_SHORTCUT, true)
            }
            val bulkPickupTaskStackBuilder = TaskStackBuilder.create(context).addNextIntentWithParentStack(bulkPickupIntent)
            val bulkPickupShortcut = ShortcutInfo.Builder(context, "bh_bulk_pickup")
                .setShortLabel(context.getString(R.string.menu_bulk_scan_packages))
                .setLongLabel(context.getString(R.string.menu_bulk_scan_packages))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_bulk_pickup))
                .setIntents(bulkPickupTaskStackBuilder.intents)
                .build()
            shortcutList.add(bulkPickupShortcut)
            // Unlike the other two shortcuts, Mitra gets a single intent through setIntent, with
            // no parent stack and no shortcut extra, and its short and long labels come from
            // different strings.
            val mitraShortCutBuilder = ShortcutInfo.Builder(context, "mellefen_mitra")
                .setShortLabel(context.getString(R.string.menu_short_mitra))
                .setLongLabel(context.getString(R.string.menu_blh_mitra))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_mitra))
            val mitraIntent = Intent(context, MitraHomeActivity::class.java).apply {
                action = "net.mellefen.driverapp.mitra"
            }
            val mitraShortCut = mitraShortCutBuilder
                .setIntent(mitraIntent)
                .build()
            shortcutList.add(mitraShortCut)
            // Assigning dynamicShortcuts replaces the whole set, so any dynamic id missing from
            // this list is dropped. If the service is null, nothing changes.
            shortcutManager?.dynamicShortcuts = shortcutList
        } catch (e: Exception) {
            // An exception thrown while building a shortcut reaches this point before the
            // assignment above, so the existing shortcuts stay as they were.
            Log.e(TAG, "Add Shortcut Exception", e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun removeAllShortcuts(context: Context) {
        try {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // Clears only dynamic shortcuts; the method has no return value and does nothing when
            // the service is null.
            shortcutManager?.removeAllDynamicShortcuts()
        } catch (e: Exception) {
            Log.e(TAG, "Remove Shortcut Exception", e)
        }
    }

}
