package com.mellefen.ui.fleetowner.drivers

import com.mellefen.ui.base.BaseFragment

/**
 * The base MyDriversFragment is written with: a BaseFragment (host BaseActivity, loading dialog)
 * whose subclass inflates and keeps its own view binding.
 */
abstract class AbstractBindingFragment : BaseFragment()
