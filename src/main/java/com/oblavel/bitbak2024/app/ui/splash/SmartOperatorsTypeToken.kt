/*
 * Declares a Gson type token for an ArrayList of strings.
 */
package com.oblavel.bitbak2024.app.ui.splash

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

private class SmartOperatorsTypeToken : TypeToken<ArrayList<String>>()
