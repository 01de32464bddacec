/*
 * Builds the app's dependency graph against a local HTTPS backend that serves a JSON file, then
 * calls each use case through its provider and checks the parsed answers or what they leave in
 * AppPrefs. setUp copies the fixture into this test's own temp file, so a test that overwrites it,
 * as the HTTP error test does, changes no other test. AppPrefs is initialised and pointed at the
 * backend's base URL before the component is built.
 */
package app.di

import app.prefs.AppPrefs
import backend.StandInBackend
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblavel.bitbak2024.app.dto.OperatorModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AdvertiseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** Each use case as the app builds it, answered by the stand-in backend over HTTPS. */
@RunWith(RobolectricTestRunner::class)
class AppComponentImplTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own temp file.
     */
    private val data: Path = Files.createTempFile("backend", ".json")
    private lateinit var backend: StandInBackend
    private lateinit var app: AppComponentImpl

    /**
     * Stops the backend so the next test's backend can bind port 443 again.
     */
    @After
    fun stopBackend() = backend.stop()

    @Before
    fun setUp() {
        // createTempFile has already made the file, and without REPLACE_EXISTING Files.copy would
        // throw FileAlreadyExistsException.
        Files.copy(Path.of("stubs/backend/backend.json"), data, StandardCopyOption.REPLACE_EXISTING)
        // Started by each test: a server started before Robolectric sets up the test is not reached.
        backend = StandInBackend(data, 443)
        val context = RuntimeEnvironment.getApplication()
        AppPrefs.init(context)
        AppPrefs.setBaseUrl("https://api.backend.example")
        // The cast to the generated implementation gives access to its provider fields.
        app = AppComponentBuilder().applicationContextModule(ApplicationContextModule(context)).build() as AppComponentImpl
    }

    /**
     * The reified T inside an anonymous TypeToken keeps the generic arguments, so for
     * List<OperatorModel> Gson builds OperatorModel elements instead of plain maps.
     */
    private inline fun <reified T> parse(text: String): T = Gson().fromJson(text, object : TypeToken<T>() {}.type)

    @Test
    fun operatorsList(): Unit = runBlocking {
        // The use case emits JSON text, and first() parses its first emission.
        val operators = parse<List<OperatorModel>>(app.operatorUseCaseProvider.get().invoke().first())
        assertEquals(listOf("All operators", "Mobile"), operators.map { it.operator })
        // The fixture's first operator has two countries, with 2 and 1 servers.
        assertEquals(listOf(2, 1), operators[0].countries.map { it.servers.size })
        // getOperatorsList() yields the same list as invoke().
        assertEquals(operators, parse<List<OperatorModel>>(app.operatorUseCaseProvider.get().getOperatorsList().first()))
    }

    @Test
    fun smartOperatorsList(): Unit = runBlocking {
        assertEquals(2, parse<List<String>>(app.settingsUseCaseProvider.get().execute().first()).size)
    }

    @Test
    fun settingsConfigIsFetchedAndSaved(): Unit = runBlocking {
        val response = app.getSettingUseCaseProvider.get().execute().first()
        // Saves the three parts of the fetched response, and the asserts below read them back from
        // AppPrefs.
        app.saveSettingUseCaseProvider.get().execute(response.adLoadState, response.settings, response.metrics)
        assertEquals("interstitial-connect-unit", AppPrefs.getInterstitialConnectAdUnit())
        assertEquals(5, AppPrefs.getIntSmartDisconnectInterval())
        assertEquals(8.2f, AppPrefs.getAppVersion(), 0f)
        assertEquals(false, AppPrefs.getForceUpdate())
    }

    @Test
    fun advertiseAnswer(): Unit = runBlocking {
        assertEquals(AdvertiseResponse(200, false, false, true), app.locationUseCaseProvider.get().execute().first())
    }

    @Test
    fun fcmTokenReachesTheBackend(): Unit = runBlocking {
        // first() waits for the request to answer, so tokens() already holds the sent token.
        app.settingUseCaseProvider.get().invoke("token-1").first()
        assertEquals(listOf("token-1"), backend.tokens())
    }

    @Test
    fun backendErrorSurfacesAsHttpException() {
        // An empty object as the backend's data makes it answer 500, which Retrofit raises as
        // HttpException out of runBlocking.
        Files.writeString(data, "{}")
        val error = assertThrows(HttpException::class.java) {
            runBlocking { app.getSettingUseCaseProvider.get().execute().first() }
        }
        assertEquals(500, error.code())
    }
}
