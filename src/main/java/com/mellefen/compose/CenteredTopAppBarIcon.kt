/*
 * Draws a centre-aligned Material 3 top bar, 48dp high, with a title and a navigation icon button
 * that calls onBackPress. The container, title and icon colours are chosen from light or dark
 * theme constants, depending on isSystemInDarkTheme. When BuildConfig.TYPE is not "prod", the
 * build type is added to the title and also shown as a separate magenta label.
 */
package com.mellefen.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mellefen.BuildConfig
import com.mellefen.compose.theme.md_theme_dark_action_menu_background
import com.mellefen.compose.theme.md_theme_dark_action_menu_item
import com.mellefen.compose.theme.md_theme_light_action_menu_background
import com.mellefen.compose.theme.md_theme_light_action_menu_item
import com.mellefen.compose.theme.typefaceAvenirRegular

/**
 * A null title draws no title text. The default onBackPress does nothing, so the button then has
 * no effect.
 */
@Composable
fun CenteredTopAppBar(
    title: String? = null, @DrawableRes iconResId: Int, onBackPress: () -> Unit = { }
) {
    // scrollBehavior is null, so the bar never changes on scroll. scrolledContainerColor is set to
    // the same colour as containerColor anyway.
    CenterAlignedTopAppBar(title = {
        Row(
            Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center

            ) {
            // For example, title "Home" with TYPE "dev" shows "Home::dev" followed by a magenta
            // "dev". With TYPE "prod" it shows just "Home".
            if (title != null) Text(
                text = if (BuildConfig.TYPE != "prod") "${title}::${BuildConfig.TYPE}" else title,
                maxLines = 1,
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium.copy(
                    fontFamily = typefaceAvenirRegular
                )

            )
            // This label does not depend on title, so a non-prod build shows the type even when
            // title is null.
            if (BuildConfig.TYPE != "prod") Text(
                text = BuildConfig.TYPE,
                maxLines = 1,
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium.copy(color = Color.Magenta)

            )
        }
    }, navigationIcon = {
        IconButton(onClick = { onBackPress() }, Modifier.size(32.dp)) {

            // The tint is set directly to the same colour as navigationIconContentColor. The
            // content description is a fixed English string, not a resource.
            Icon(
                painterResource(id = iconResId),
                contentDescription = "Up button",
                tint = if (isSystemInDarkTheme()) md_theme_dark_action_menu_item else md_theme_light_action_menu_item
            )

        }
    }, modifier = Modifier
        .fillMaxWidth()
        .height(48.dp), scrollBehavior = null, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = if (isSystemInDarkTheme()) md_theme_dark_action_menu_background else md_theme_light_action_menu_background,
        scrolledContainerColor = if (isSystemInDarkTheme()) md_theme_dark_action_menu_background else md_theme_light_action_menu_background,
        navigationIconContentColor = if (isSystemInDarkTheme()) md_theme_dark_action_menu_item else md_theme_light_action_menu_item,
        titleContentColor = if (isSystemInDarkTheme()) md_theme_dark_action_menu_item else md_theme_light_action_menu_item,
        actionIconContentColor = if (isSystemInDarkTheme()) md_theme_dark_action_menu_item else md_theme_light_action_menu_item
    )
    )
}
