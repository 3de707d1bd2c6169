/*
 * Hosts the bank-account navigation graph and shows one loading overlay over it while user
 * details, bank account details or the PAN document are loading in the view model. Fragments drive
 * it through DocumentCallback: they navigate or pop through its NavController and ask it to
 * refetch user details.
 */
package com.mellefen.ui.bank

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityBankAccountBinding
import com.mellefen.extension.safeNavigate
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.document.DocumentCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankAccountActivity : Hilt_BankAccountActivity(), DocumentCallback {

    private lateinit var binding: ActivityBankAccountBinding
    private lateinit var navController: NavController

    private val viewModel: BankAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        initObserver()
    }

    /**
     * All three observers set the same overlay, so the latest emission from any source decides it;
     * e.g. userDetails Loading followed by bankAccountDetails Success hides the overlay.
     */
    private fun initObserver() {
        viewModel.userDetails.observe(this) { resultState ->
            loadingVisibility(resultState is ResultState.Loading)
        }

        viewModel.bankAccountDetails.observe(this) { resultState ->
            loadingVisibility(resultState is ResultState.Loading)
        }

        viewModel.panDocument.observe(this) { resultState ->
            loadingVisibility(resultState is ResultState.Loading)
        }
    }

    /**
     * GONE frees the overlay's layout space, and the animation runs only while it is shown.
     */
    private fun loadingVisibility(isShowVisible: Boolean) {
        binding.layoutLoading.visibility = if (isShowVisible) View.VISIBLE else View.GONE
        with(binding.lottieAnimView) {
            if (isShowVisible) playAnimation()
            else pauseAnimation()
        }
    }

    /**
     * The fetch's Loading state reaches the userDetails observer, which shows the overlay.
     */
    override fun syncUserDetails() {
        viewModel.fetchUserDetails()
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        navController.safeNavigate(navDirections)
    }

    /**
     * Returns false when the back stack had nothing to pop.
     */
    override fun popBackStack(): Boolean = navController.popBackStack()

    override fun onCallSupport() {}
}
