/*
 * Orders AppInfo entries by app name with a Collator for the default locale, so names sort by that
 * locale's rules rather than by raw character codes.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

import U5.l_2;

import com.oblavel.bitbak2024.app.v2ray.dto.AppInfo;

import java.text.Collator;
import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    private final Collator collator = Collator.getInstance();

    AppNameComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        AppInfo appInfo2 = (AppInfo) obj2;
        String str = "o1";
        l_2.f(str, appInfo);
        String str2 = "o2";
        l_2.f(str2, appInfo2);
        return this.collator.compare(appInfo.getAppName(), appInfo2.getAppName());
    }
}
