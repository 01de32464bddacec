package com.oblavel.bitbak2024.app.v2ray.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import util.DelayMeasurer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Measures servers' real delays for the server test: "key" 7 with "content" Pair(guid, delay)
 * measures that guid's server again and answers 71 with Pair(guid, delay); 72 drops the
 * measurements still waiting.
 */
class V2RayTestService : Service() {
    private var executor: ExecutorService = Executors.newFixedThreadPool(4)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getIntExtra("key", 0)) {
            7 -> {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val guid = (intent.getSerializableExtra("content") as Pair<String, Long>).first
                executor.execute {
                    V2RayServiceManager.sendMsg(this, 71, Pair(guid, DelayMeasurer.measure(this, guid).delay()))
                }
            }
            72 -> {
                executor.shutdownNow()
                executor = Executors.newFixedThreadPool(4)
            }
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        executor.shutdownNow()
        super.onDestroy()
    }
}
