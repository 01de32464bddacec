/*
 * Shows a paged, tabbed list of operators loaded from the view model, and falls back to an update
 * dialog when loading fails. onCreate builds the view binding by hand, sets up the auto button and
 * header, and subscribes to CloseEvent on RxBus. It launches fetchData only when the active
 * network has a cellular, Wi-Fi or VPN transport. fetchData decrypts each emitted payload, parses
 * it with Gson into OperatorModel objects and hands them to setupViewPager on the main thread,
 * which fills the pager and tab strip. The nullable binding and the RxBus disposable are shared by
 * these methods and released in onDestroy.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import adapter.OperatorCollectionAdapter
import events.CloseEvent
import events.RxBus
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.oblavel.bitbak2024.app.ui.ConnectingOrFinishClickListener
import com.oblavel.bitbak2024.app.ui.DisconnectDialogClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ServerRowBinding
import app.ui.binding.ImagePairBinding
import app.ui.binding.ProgressTabsBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.ads.CrashLogger
import app.prefs.AppPrefs
import util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

class ServerActivity : Hilt_ServerActivity() {

    /**
     * Null until onCreate assigns it and again after onDestroy; every use goes through !!, so
     * reading it outside that window throws.
     */
    private var binding: ProgressTabsBinding? = null
    private val viewModel by viewModels<ServerViewModel>()
    val tag = "ServerActivity"
    /**
     * Replaced with a new adapter on every setupViewPager call, so it always holds the list from
     * the latest emission.
     */
    private lateinit var operatorCollectionAdapter: OperatorCollectionAdapter
    /**
     * Assigned in onCreate and read without a guard in onDestroy, so onCreate must reach the
     * subscription before the activity can be destroyed.
     */
    private lateinit var closeServerActivityDisposable: Disposable

    companion object {
        /**
         * Page index treated as the first page: back presses leave the screen only from here, and
         * it is passed to ServerDelegate when the tabs are attached.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Dismisses the dialog, opens the store link saved in AppPrefs (or the built-in default
         * when that is null or empty) and finishes the activity. Any exception, including having
         * no activity to handle ACTION_VIEW, is logged instead of thrown.
         */
        @JvmStatic
        fun openUpdateStore(
            dialog: Dialog,
            activity: ServerActivity
        ) {
            try {
                dialog.dismiss()
                var link = "https://play.google.com/store/apps/details?id=com.example.vpn"
                val storedLink = AppPrefs.getGooglePlayLink()
                if (!storedLink.isNullOrEmpty()) {
                    link = AppPrefs.getGooglePlayLink()!!
                }
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(link)
                }
                activity.startActivity(intent)
                // Finishing here takes this screen off the back stack, so coming back from the
                // store does not show it again.
                activity.finish()
            } catch (e: Exception) {
                CrashLogger.logCrash(
                    activity.tag,
                    "showInvalidUpdateDialog",
                    e,
                    "btnUpdate.setOnClickListener"
                )
            }
        }

    }

    /**
     * Keeps only operators that have at least one country, in their original order. For example, A
     * with 2 countries, B with 0 and C with 1 gives the pager and the tabs [A, C]. Any exception
     * is logged, and the pager keeps whatever adapter it had before.
     */
    private fun setupViewPager(operatorModelList: List<OperatorModel>) {
        try {
            val operatorsWithCountries = ArrayList<OperatorModel>()
            for (model in operatorModelList) {
                if (model.countries.isNotEmpty()) {
                    operatorsWithCountries.add(model)
                }
            }
            // The same filtered list goes to both the adapter and the tabs, so tab positions line
            // up with page positions.
            operatorCollectionAdapter = OperatorCollectionAdapter(this, operatorsWithCountries)
            (binding!!.secondButton as ViewPager2).adapter = operatorCollectionAdapter
            // Must run after the adapter is set, because TabLayoutMediator.attach throws when the
            // ViewPager2 has no adapter.
            setupTabLayout(operatorsWithCountries)
        } catch (e: Exception) {
            CrashLogger.logCrash(tag, "setupViewPager", e, "")
        }
    }

    /**
     * Links the tab strip to the pager through ServerDelegate, which receives the first-page index
     * and the filtered list. Failures are logged, not rethrown.
     */
    private fun setupTabLayout
                (operatorModelList: ArrayList<OperatorModel>) {
        try {
            val tabLayout = binding!!.container
            val viewPager = binding!!.secondButton
            TabLayoutMediator(tabLayout as TabLayout, viewPager as ViewPager2, ServerDelegate(
                DEFAULT_INDEX,
                operatorModelList
            )).attach()
        } catch (e: Exception) {
            CrashLogger.logCrash(tag, "setupTabLayout", e, "")
        }
    }

    /**
     * Wraps the base context in a configuration using the locale from App.getLanguage, so
     * resources resolve in the chosen language. It also changes the JVM default locale for the
     * whole process. If newBase or its configuration is null, the original context is passed on
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val languageCode = App.getLanguage()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val configuration = newBase?.resources?.configuration
        var localizedContext = newBase
        if (configuration != null) {
            configuration.setLocale(locale)
            localizedContext = newBase?.createConfigurationContext(configuration) ?: newBase
        }
        super.attachBaseContext(localizedContext)
    }

    /**
     * On any page other than the first, Back scrolls smoothly to the previous page; for example,
     * page 3 goes to page 2. Only on page 0 does the default back behaviour run.
     */
    override fun onBackPressed() {
        val binding = binding!!.secondButton as ViewPager2
        if (binding.currentItem == DEFAULT_INDEX) {
            super.onBackPressed()
        } else {
            binding.setCurrentItem(binding.currentItem - 1, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to LinearLayoutCompat for the binding.
        val view = layoutInflater.inflate(2131558438, null, false)
        // Id of the child view reported when a required view is missing
        var missingId = 2131361844
        // Stays null unless all five child lookups below succeed.
        var inflatedBinding: ProgressTabsBinding? = null
        // The lookups are nested, and missingId is updated just before each one, so on failure it
        // names the first view that could not be found.
        val frameView: View? = AppUtils.findChildViewById(view, 2131361844)
        if (frameView != null) {
            val frame = ImagePairBinding.bind(frameView)
            missingId = 2131361932
            val button: ImageView? = AppUtils.findChildViewById(view, 2131361932)
            if (button != null) {
                missingId = 2131362278
                val pager: ViewPager2? = AppUtils.findChildViewById(view, 2131362278)
                if (pager != null) {
                    missingId = 2131362300
                    val progress: ProgressBar? = AppUtils.findChildViewById(view, 2131362300)
                    if (progress != null) {
                        missingId = 2131362415
                        val tabs: TabLayout? = AppUtils.findChildViewById(view, 2131362415)
                        if (tabs != null) {
                            inflatedBinding = ProgressTabsBinding(
                                view as LinearLayoutCompat,
                                frame,
                                button,
                                pager,
                                progress,
                                tabs
                            )
                        }
                    }
                }
            }
        }
        // Without every required view the screen cannot work, so creation stops with the resource
        // name of the missing id.
        if (inflatedBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflatedBinding
        // The smart flag is cleared every time this screen is created.
        AppPrefs.setSmartActive(false)
        setContentView(binding!!.root)
        try {
            // Android 8.0 (API 26) gets an unspecified orientation and every other version gets
            // portrait. Any exception is logged, and the activity keeps its default orientation.
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
        } catch (e: Exception) {
            CrashLogger.logCrash(tag, "OnCreate", e, "")
        }
        Log.d("ServerActivity*", "appLaunchs = ${AppPrefs.getAppLaunchCount()}")
        // The auto button is hidden when auto-connect is off. When it is on, the button is hidden
        // only if getIsIranianUser is true and the launch count is at most 2; for example, a count
        // of 2 hides it and a count of 3 shows it.
        if (AppPrefs.getAutoConnect().not()) {
            Log.d("btnAuto", "1")
            binding!!.button.visibility = View.GONE
        } else {
            Log.d("btnAuto", "2")
            binding!!.button.visibility = View.VISIBLE
            if (AppPrefs.getIsIranianUser()) {
                Log.d(
                    "ServerActivity*",
                    "isIranianUser= ${AppPrefs.getIsIranianUser()} isIranianUserByServer= ${
                        AppPrefs.getIsIranianUserByServer()
                    }"
                )
                if (AppPrefs.getAppLaunchCount() <= 2) {
                    Log.d("btnAuto", "3")
                    binding!!.button.visibility = View.GONE
                }
            }
        }
        // The listener is attached whatever the visibility, so the button works whenever it is
        // later shown.
        binding!!.button.setOnClickListener(ServerRefreshClickListener())
        val header = binding!!.frame as ImagePairBinding
        // In the header only the first image is shown, and it gets the click listener.
        header.secondImage.visibility = View.GONE
        header.firstImage.visibility = View.VISIBLE
        header.firstImage.setOnClickListener(ConnectingOrFinishClickListener(this, 2))
        // The returned disposable is kept so onDestroy can end this CloseEvent subscription.
        closeServerActivityDisposable = RxBus.get(CloseEvent::class.java).subscribe(ServerConsumer(
            0,
            ServerFinishAction(
                this
            )
        ))

        // Three cases show the same toast: no active network, null capabilities (the !! throws
        // into the inner catch), or no listed transport. In each of them fetchData never starts,
        // so the progress bar stays visible and the pager gets no data.
        try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                try {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)!!
                    // Fetch only over a cellular, Wi-Fi or VPN transport
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    ) {
                        // Runs in lifecycleScope, so the fetch is tied to this activity's
                        // lifecycle.
                        lifecycleScope.launch {
                            fetchData()
                        }
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.you_have_no_internet_connection),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.you_have_no_internet_connection),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.you_have_no_internet_connection),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        } catch (e: Exception) {
            // Logs failures outside the inner try, such as getting the connectivity service.
            CrashLogger.logCrash(tag, "fetchData", e, "")
        }
    }

    /**
     * The 10000 ms timeout covers the whole collection, not just the first item, so a flow still
     * open after 10 s ends in TimeoutCancellationException. That exception is only logged, and
     * pages already shown stay.
     */
    private suspend fun fetchData() {
        try {
            withTimeout(10000) {
                // distinctUntilChanged skips a payload equal to the previous one, so identical
                // data does not rebuild the pager. collectLatest cancels work on an older payload
                // when a newer one arrives.
                viewModel.getOperators().distinctUntilChanged().collectLatest { encrypted ->
                    binding!!.secondButton.visibility = View.VISIBLE
                    binding!!.progress.visibility = View.GONE
                    // The TypeToken keeps the generic list type, which Gson needs to build
                    // List<OperatorModel> instead of raw maps.
                    val listType = object : TypeToken<List<OperatorModel?>?>() {}.type
                    val decryptedString = AppUtils.decrypt(this@ServerActivity, encrypted)
                    CrashLogger.logInChunks("decryptedString1 : $decryptedString")
                    val operatorModelList: List<OperatorModel> =
                        Gson().fromJson(decryptedString, listType)
                    CrashLogger.logInChunks("decryptedString : $decryptedString")
                    // Pager and tab changes are done on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        setupViewPager(operatorModelList)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            CrashLogger.logCrash(
                tag, "fetchData", e,
                "lifecycleScope.launch TimeoutCancellationException"
            )
        } catch (e: SocketTimeoutException) {
            CrashLogger.logCrash(
                tag, "fetchData", e,
                "lifecycleScope.launch SocketTimeoutException"
            )
        } catch (e: Throwable) {
            Log.e("fetchData 2", "Error: ${e.message}")
            Log.e("fetchData 2", "Error: ${e.localizedMessage}")
            // UnknownHostException is an IOException, so it comes before the IOException branch:
            // it only shows the toast and writes no crash log. Other I/O failures both show the
            // toast and log. Gson parse errors are not I/O errors, so they reach the
            // IllegalStateException or else branch and open the update dialog.
            when (e) {
                is UnknownHostException -> {
                    Toast.makeText(
                        this,
                        getString(R.string.no_connection_to_api_please_try_later),
                        Toast.LENGTH_LONG
                    ).show()
                }

                is HttpException -> {
                    CrashLogger.logCrash(
                        tag, "fetchData", e,
                        "lifecycleScope.launch HttpException"
                    )
                }

                is java.io.IOException -> {
                    Toast.makeText(
                        this,
                        getString(R.string.no_connection_to_api_please_try_later),
                        Toast.LENGTH_LONG
                    ).show()
                    CrashLogger.logCrash(
                        tag, "fetchData", e,
                        "lifecycleScope.launch IOException"
                    )
                }

                is SocketTimeoutException -> {
                    CrashLogger.logCrash(
                        tag, "fetchData", e,
                        "lifecycleScope.launch SocketTimeoutException"
                    )
                }

                is java.lang.IllegalStateException -> {
                    CrashLogger.logCrash(
                        tag, "fetchData", e,
                        "lifecycleScope.launch IllegalStateException"
                    )
                    // An IllegalStateException is logged and then, like any unlisted throwable,
                    // opens the update dialog on the main thread.
                    withContext(Dispatchers.Main) {
                        showUpdateDialog(this@ServerActivity)
                    }
                }

                is SocketException -> {
                    CrashLogger.logCrash(
                        tag, "fetchData", e,
                        "lifecycleScope.launch SocketException"
                    )
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        showUpdateDialog(this@ServerActivity)
                    }
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, with a transparent background and 0.4 dim, showing
     * only the title row. Clicks on the title go to DisconnectDialogClickListener with this dialog
     * and activity. The container is sized to 90% of the screen width; for example, 1080 px gives
     * 972 px.
     */
    private fun showUpdateDialog(activity: ServerActivity) {
        val dialog = Dialog(activity)
        dialog.apply {
            window?.setDimAmount(0.4f)
            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
        val customDialogLayoutBinding =
            ServerRowBinding.inflateButtonVariant(dialog.layoutInflater)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        customDialogLayoutBinding.icon.visibility = View.GONE
        customDialogLayoutBinding.subtitle.visibility = View.GONE
        customDialogLayoutBinding.title.setOnClickListener(
            DisconnectDialogClickListener(
                dialog,
                activity,
                1
            )
        )
        val percentWidth: Double = 0.90
        val displayMetrics = activity.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val width = (screenWidth * percentWidth).toInt()
        // The content is set before the container's layout params are read and resized, and the
        // width change is applied by assigning the params back.
        dialog.setContentView(customDialogLayoutBinding.root)
        val layoutParams = customDialogLayoutBinding.container.layoutParams
        layoutParams.width = width
        customDialogLayoutBinding.container.layoutParams = layoutParams
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Cancels coroutines in lifecycleScope, including a running fetchData, then disposes the
     * CloseEvent subscription if it is still active. Clearing binding last means any later access
     * through binding!! throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.coroutineContext.cancel()
        if (!closeServerActivityDisposable.isDisposed) {
            closeServerActivityDisposable.dispose()
        }
        binding = null
    }

}
