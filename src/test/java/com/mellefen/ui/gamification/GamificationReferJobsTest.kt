package com.mellefen.ui.gamification

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.model.refer.ReferralDriverModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.refer.CitySelectionViewModel
import com.mellefen.ui.refer.form.ReferFormViewModel
import com.mellefen.ui.refer.list.ReferViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mellefen.ui.home.ownBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Part B sections E (leaderboard, state filter, gamification profile) and G (referrals) for driver 9876500001,
 * through the view models as LeaderBoardsFragment, GamificationProfileFragment and the refer screens call them.
 */
@RunWith(ManifestProvidersRunner::class)
class GamificationReferJobsTest {

    @Before
    fun backendOfThisJvm() {
        ownBackend()
    }

    // The all-India leaderboard holds every driver, ranked, with the logged-in driver marked
    @Test
    fun showsTheLeaderboardWithMyRank() {
        val repo = login()
        val vm = GamificationViewModel(app, SavedStateHandle(), repo)
        vm.fetchLeaderBoard()
        val board = await(vm.leaderBoard)
        assertTrue("$board", board is ResultState.Success)
        val rows = (board as ResultState.Success).data
        assertEquals((1..rows.size).toList(), rows.map { it.rank })
        assertEquals(DriverFixture.DRIVER_ID, rows.single { it.isMyRank }.id)
        assertTrue(vm.isLeaderboardExist)
    }

    // A state picked from the state list filters the leaderboard; a state without drivers gives an empty one
    @Test
    fun filtersTheLeaderboardByState() {
        val repo = login()
        val vm = GamificationViewModel(app, SavedStateHandle(), repo)
        val states = await { vm.fetchStateList(it) }
        assertTrue("$states", states is ResultState.Success)
        val names = (states as ResultState.Success).data.map { it.name }
        assertTrue("$names", "Karnataka" in names && "Maharashtra" in names)

        vm.fetchLeaderBoard("Karnataka")
        val karnataka = await(vm.leaderBoard) as ResultState.Success
        assertTrue(karnataka.data.isNotEmpty() && karnataka.data.all { it.state == "Karnataka" })

        vm.fetchLeaderBoard("Maharashtra")
        shadowOf(Looper.getMainLooper()).idle()
        val maharashtra = await(vm.leaderBoard) as ResultState.Success
        assertTrue(maharashtra.data.isEmpty())
        assertTrue(!vm.isLeaderboardExist)
    }

    // On the leaderboard screen, a state with two drivers fills two podium places and empties the list below it
    @Test
    fun showsAStateWithTwoDriversOnTheBoard() {
        login()
        val moved = DriverFixture.stored("drivers").filter { it["id"].asLong in setOf(104L, 105L) }
        moved.forEach { it.addProperty("operating_city_id", 20) }   // Mumbai, Maharashtra
        try {
            val activity = Robolectric.buildActivity(GamificationActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rvLeaderBoard)!!
            DriverFixture.waitUntil { list.adapter?.itemCount == 5 }
            val board = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as LeaderBoardsFragment
            ViewModelProvider(board)[GamificationViewModel::class.java].fetchLeaderBoard("Maharashtra")   // as the state dialog does
            DriverFixture.waitUntil { list.adapter?.itemCount == 0 }
            val names = listOf(R.id.label_name, R.id.label_name_2, R.id.label_name_3).map { activity.findViewById<TextView>(it)!!.text.toString() }
            assertEquals(setOf("Arjun Nair", "Deepak Yadav"), names.take(2).toSet())
            assertEquals("", names[2])
        } finally {
            moved.forEach { it.addProperty("operating_city_id", 10) }
        }
    }

    // A driver's gamification profile (from the board or the account's "View profile")
    @Test
    fun showsADriversGameProfile() {
        val repo = login()
        val vm = GamificationViewModel(app, SavedStateHandle(), repo)
        vm.fetchProfile(DriverFixture.DRIVER_ID)
        val profile = await(vm.driverProfile)
        assertTrue("$profile", profile is ResultState.Success)
        assertEquals("Meena Das", (profile as ResultState.Success).data.name)
    }

    // A driver referred from the form (city from the city dialog) appears in the referral list;
    // the same number can't be referred twice
    @Test
    fun refersADriverAndListsIt() {
        val repo = login()
        val list = ReferViewModel(app, repo)
        val before = await(list.refer) as ResultState.Success
        assertTrue(before.data.result.none { it.name == "Suresh Patil" })

        val cities = CitySelectionViewModel(app, repo)
        val end = System.currentTimeMillis() + 20_000
        while (cities.cityListFlow.value?.data == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        val city = cities.cityListFlow.value!!.data!!.first { it.name == "Mysuru" }

        val form = ReferFormViewModel(app, repo)
        val model = ReferralDriverModel(name = "Suresh Patil", phoneNumber = "9812345678", cityId = city.id)
        val sent = await { form.postRefer(model, it) }
        assertTrue("$sent", sent is ResultState.Success)
        assertTrue(await { form.postRefer(model, it) } is ResultState.Error)

        list.fetchDriverRefer()
        shadowOf(Looper.getMainLooper()).idle()
        val after = await(list.refer) as ResultState.Success
        assertEquals(before.data.result.size + 1, after.data.result.size)
        assertTrue(after.data.result.any { it.name == "Suresh Patil" })
    }
}
