/*
 * Gives the screen the operator list by passing a Kotlin coroutine continuation straight to the
 * use case. The result may be the flow of operator strings or a suspension marker.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import U5.l_2;

import android.app.Application;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ServerViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Supplied by the constructor and used only by getOperators.
     */
    private final usecase.GetOperatorsListUseCase operatorsUseCase;

    public ServerViewModel(Application application,
                                  usecase.GetOperatorsListUseCase getOperatorsListUseCaseImpl) {
        super(application);
        l_2.f("getOperatorsListUseCaseImpl", getOperatorsListUseCaseImpl);
        this.operatorsUseCase = getOperatorsListUseCaseImpl;
    }

    public final Object getOperators(Continuation<? super Flow<String>> continuation) {
        return this.operatorsUseCase.getOperatorsList(continuation);
    }
}
