package com.mellefen.ui.bank

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mellefen.ManifestProvidersRunner
import com.mellefen.dao.DataRepository
import com.mellefen.dao.DataSource
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiRetrofit
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.utilities.NetworkConnectivityObserver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Bank account screen: the IFSC typed in is looked up for the bank and branch (IFSC host = the backend stand-in). */
@RunWith(ManifestProvidersRunner::class)
class BankJobsTest {

    @Test
    fun anIfscCodeGivesTheBankAndAnUnknownOneIsRefused() = runBlocking {
        if (BackendServer.current() == null) BackendServer.start(8080)
        ApiRetrofit.ifscBaseUrl = BackendServer.current().url().trimEnd('/') + "/"
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repo = DataRepository(DataSource(app), NetworkConnectivityObserver(app))

        val found = repo.getBankDetails("SBIN0000813")
        assertEquals("State Bank of India", (found as ResultState.Success).data.bank)
        assertEquals("Koramangala", found.data.branch)

        val unknown = repo.getBankDetails("ABCD0123456")
        assertTrue("$unknown", unknown is ResultState.Error)
        assertEquals(404, (unknown as ResultState.Error).exception.statusCode)
    }
}
