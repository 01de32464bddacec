/*
 * Captures the generic type List<OperatorModel>? so Gson can build operator lists from JSON.
 */
package com.oblavel.bitbak2024.app.ui.home

import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.google.gson.reflect.TypeToken

class OperatorListType : TypeToken<List<OperatorModel>?>()
