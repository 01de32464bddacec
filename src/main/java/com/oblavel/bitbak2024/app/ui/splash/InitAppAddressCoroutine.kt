/*
 * Picks the API base address at splash time by fetching a remote text file with OkHttp, using
 * SplashActivity.Ipv4OnlyDns for name resolution, then hands off to openMainScreen. The body is
 * decrypted through CryptoUtils and kept only if the result starts with "https". Every other
 * outcome falls back to the default address: a network failure, an unsuccessful response, a body
 * of exactly "1", a decrypt exception or a non-https result. Each path saves a base address in
 * AppPrefs before openMainScreen runs on the UI thread.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.os.Handler
import android.os.Looper
import app.prefs.AppPrefs
import crypto.CryptoUtils
import java.io.IOException
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

// Loads the API base address from a remote file, falling back to the default address on any failure
internal suspend fun SplashActivity.initAppAddress() {
    try {
        withTimeout(10_000) {
            val client : OkHttpClient = OkHttpClient().newBuilder().dns(SplashActivity.Ipv4OnlyDns()).build()
            val request = Request.Builder().url("https://raw.githubusercontent.com/example-owner/example-repo/main/domain.txt").build()
            // enqueue runs the request on OkHttp's dispatcher thread, so the callbacks below are
            // off the main thread, which is why each one wraps openMainScreen in runOnUiThread.
            client.newCall(request).enqueue(object: Callback {

                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    AppPrefs.setBaseUrl("https://api.backend.example")
                    runOnUiThread { openMainScreen() }
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response on every branch, including after string() has read
                    // the body.
                    response.use {
                        if (!response.isSuccessful) {
                            AppPrefs.setBaseUrl("https://api.backend.example")
                            runOnUiThread { openMainScreen() }
                        }else{
                            // string() reads the whole body into memory as one string.
                            val dd = response.body!!.string()
                            // The comparison is exact, so a body with extra whitespace, such as
                            // "1" followed by a newline, goes to the decrypt branch instead.
                            if(dd == "1"){
                                AppPrefs.setBaseUrl("https://api.backend.example")
                            }else{
                                try {
                                    val s = CryptoUtils.decrypt(this@initAppAddress, dd)
                                    // Only an https prefix is accepted, so a decrypted "http"
                                    // address falls back to the default.
                                    if(s.startsWith("https")){
                                        AppPrefs.setBaseUrl(s)
                                    }else{
                                        AppPrefs.setBaseUrl("https://api.backend.example")
                                    }
                                }catch (e:Exception){
                                    AppPrefs.setBaseUrl("https://api.backend.example")
                                }
                            }
                            runOnUiThread {
                                // The success path waits 1000 ms on the main looper before
                                // continuing, while the failure paths continue at once.
                                Handler(Looper.getMainLooper()).postDelayed({ openMainScreen() }, 1000)
                            }
                        }
                    }
                }
            })
        }
    } catch (e: Throwable) {
        // Reached when building the client or request throws, or when the block is cancelled, and
        // still stores the default so the next step has an address.
        AppPrefs.setBaseUrl("https://api.backend.example")
        runOnUiThread { openMainScreen() }
    }
}
