/*
 * Orders AppInfo entries so larger isSelected values come first; equal values compare as 0, so a
 * stable sort keeps their existing order.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

import com.oblavel.bitbak2024.app.v2ray.dto.AppInfo;

import java.util.Comparator;

public final class SelectedFirstComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int a = ((AppInfo) obj).isSelected();
        int b = ((AppInfo) obj2).isSelected();
        // Example: 1 against 0 returns -1, which puts the first entry ahead of the second.
        if (a > b) {
            return -1;
        }
        return a == b ? 0 : 1;
    }
}
