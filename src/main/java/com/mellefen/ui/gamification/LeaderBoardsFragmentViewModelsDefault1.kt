/*
 * Returns the given Fragment itself each time a Fragment producer is called.
 */
package com.mellefen.ui.gamification

import androidx.fragment.app.Fragment

private class LeaderBoardsFragmentViewModelsDefault1(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
