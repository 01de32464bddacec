/*
 * View model behind the splash screen. It forwards settings, operator-list and advertise-info
 * requests to injected use cases as suspend calls, and it can add a custom server config.
 * addServerConfig keeps three stores in step: the raw JSON in the SERVER_RAW MMKV store, the key
 * list loaded from MmkvManager, and an in-memory ServersCache list. The newest entry sits at index
 * 0 of both lists.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import usecase.GetSettingsConfigUseCase;
import usecase.GetSmartOperatorsListUseCase;
import usecase.SaveSettingsConfigUseCase;
import usecase.SendAdvertiseInfoUseCase;

import model.AdvertiseResponse;
import config.AdLoadState;
import config.SmartMetrics;
import config.SmartResponse;
import config.SmartSettings;
import util.MmkvManager;

import android.app.Application;

import com.oblavel.bitbak2024.app.v2ray.dto.EConfigType;
import com.oblavel.bitbak2024.app.v2ray.dto.ServerConfig;
import com.oblavel.bitbak2024.app.v2ray.dto.ServersCache;
import com.oblavel.bitbak2024.app.v2ray.dto.V2rayConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class SplashViewModel extends androidx.lifecycle.AndroidViewModel {
    private final SendAdvertiseInfoUseCase sendAdvertiseInfoUseCase;
    private final GetSmartOperatorsListUseCase getSmartOperatorsListUseCase;
    private final GetSettingsConfigUseCase getSettingsConfigUseCase;
    private final SaveSettingsConfigUseCase saveSettingsConfigUseCase;

    /**
     * Opened lazily through ServerRawStoreFactory, so the SERVER_RAW store is opened only on the
     * first addServerConfig.
     */
    private final Lazy serverCache;

    /**
     * Filled from MmkvManager at construction. addServerConfig puts new keys at the front.
     */
    private ArrayList serverKeys;

    /**
     * Starts empty each time the view model is created, so unlike serverKeys it holds only the
     * servers added through addServerConfig.
     */
    private final ArrayList serversCacheList;

    /**
     * Set to empty in the constructor and changed by no method here, so every added config carries
     * an empty subscription ID.
     */
    private String subscriptionId;

    public SplashViewModel(Application application, SendAdvertiseInfoUseCase sendAdvertiseInfoUseCase, GetSmartOperatorsListUseCase getSmartOperatorsListUseCase, GetSettingsConfigUseCase getSettingsConfigUseCase, SaveSettingsConfigUseCase saveSettingsConfigUseCase) {
        super(application);
        U5.l_2.f("sendAdvertiseInfoToServerUseCaseImpl", sendAdvertiseInfoUseCase);
        U5.l_2.f("getSmartOperatorsListUseCaseImpl", getSmartOperatorsListUseCase);
        U5.l_2.f("getSettingsConfigUseCaseImpl", getSettingsConfigUseCase);
        U5.l_2.f("saveSettingsConfigUseCaseImpl", saveSettingsConfigUseCase);
        this.sendAdvertiseInfoUseCase = sendAdvertiseInfoUseCase;
        this.getSmartOperatorsListUseCase = getSmartOperatorsListUseCase;
        this.getSettingsConfigUseCase = getSettingsConfigUseCase;
        this.saveSettingsConfigUseCase = saveSettingsConfigUseCase;
        this.serverCache = LazyKt.lazy(ServerRawStoreFactory.instance);
        this.serverKeys = MmkvManager.loadServerGuids();
        this.serversCacheList = new ArrayList();
        this.subscriptionId = "";
        LazyKt.lazy(MutableLiveDataFactory.instance);
    }

    public final void addServerConfig(String config) {
        ServerConfig serverConfig = ServerConfig.Companion_2.create(EConfigType.CUSTOM);
        // The remark is the current epoch milliseconds as text, so two configs added within the
        // same millisecond share a label.
        serverConfig.setRemarks(String.valueOf(System.currentTimeMillis()));
        serverConfig.setSubscriptionId(this.subscriptionId);
        // Gson parses the JSON into a V2rayConfig, so malformed JSON throws before anything is
        // stored; MMKV receives the original string unchanged.
        serverConfig.setFullConfig((V2rayConfig) new com.google.gson.Gson().fromJson(config, V2rayConfig.class));
        // MmkvManager returns the key under which the config was saved; the same key indexes the
        // raw JSON and both lists.
        String key = MmkvManager.encodeServerConfig(serverConfig);
        MMKV mmkv = (MMKV) this.serverCache.getValue();
        if (mmkv != null) {
            mmkv.encode(key, config);
        }
        // Inserting at 0 keeps newest-first order; for example, keys [a, b] become [c, a, b] after
        // c is added.
        this.serverKeys.add(0, key);
        this.serversCacheList.add(0, new ServersCache(key, serverConfig));
    }

    /**
     * Returns COROUTINE_SUSPENDED when the use case suspends, so the caller resumes later; a
     * completed result is discarded and reported as Unit.
     */
    public final Object saveSettingsConfig(AdLoadState adLoadState, SmartSettings smartSettings, SmartMetrics smartMetrics, Continuation<? super Unit> continuation) {
        Object result = this.saveSettingsConfigUseCase.execute(adLoadState, smartSettings, smartMetrics, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * This call and the two below pass the continuation straight through and return the use case's
     * flow or suspension marker unchanged.
     */
    public final Object getSettingsConfig(Continuation<? super Flow<SmartResponse>> continuation) {
        return this.getSettingsConfigUseCase.execute(continuation);
    }

    public final Object getSmartOperators(Continuation<? super Flow<String>> continuation) {
        return this.getSmartOperatorsListUseCase.execute(continuation);
    }

    public final Object sendAdvertiseInfo(Continuation<? super Flow<AdvertiseResponse>> continuation) {
        return this.sendAdvertiseInfoUseCase.execute(continuation);
    }
}
