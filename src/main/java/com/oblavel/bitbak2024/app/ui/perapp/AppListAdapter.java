/*
 * Shows installed apps as checkable rows, with one spacer row at position 0 ahead of them, and
 * keeps the set of checked package names. onCreateViewHolder builds a plain View for view type 0
 * and an inflated row for every other type. onBindViewHolder fills each app row from the list
 * entry one below its adapter position. Clicking a row adds or removes its package name in the
 * adapter's selection set and updates the checkbox, so callers read getSelectedPackages to learn
 * the current choice.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

import U5.l_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableRowBinding;

import com.oblavel.bitbak2024.app.base.BaseActivity;
import com.oblavel.bitbak2024.app.v2ray.dto.AppInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppListAdapter extends RecyclerView.Adapter {
    private final List<AppInfo> apps;
    /**
     * Package names of the checked rows. Row clicks change this set, and it belongs to the
     * adapter, so the set passed to the constructor is never written to.
     */
    private final HashSet<String> selectedPackages;

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row holder that keeps the AppInfo it last bound, so onClick acts on the app now shown even
     * after RecyclerView recycles the holder for another position.
     */
    public final class AppViewHolder extends SpacerViewHolder implements View.OnClickListener {
        private AppInfo appInfo;
        private final CheckableRowBinding binding;

        public AppViewHolder(CheckableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            LinearLayout root = binding.getRoot();
            String str = "getRoot(...)";
            l_2.e(str, root);
        }

        public final void bind(AppInfo appInfo) {
            String str = "appInfo";
            l_2.f(str, appInfo);
            this.appInfo = appInfo;
            CheckableRowBinding row = this.binding;
            Drawable appIcon = appInfo.getAppIcon();
            row.iconView.setImageDrawable(appIcon);
            // Checkbox state comes from the selection set, not from AppInfo, so a recycled holder
            // shows the right state for its new app.
            boolean checked = AppListAdapter.this.getSelectedPackages().contains(this.appInfo.getPackageName());
            row.checkBox.setChecked(checked);
            row.subtitleText.setText(appInfo.getPackageName());
            // System apps get a "** " prefix before the name; for an app named Settings,
            // String.format("** %1s", ...) yields "** Settings".
            if (appInfo.isSystemApp()) {
                String format = String.format("** %1s", Arrays.copyOf(new Object[]{appInfo.getAppName()}, 1));
                String str2 = "format(...)";
                l_2.e(str2, format);
                row.titleText.setText(format);
            } else {
                row.titleText.setText(appInfo.getAppName());
            }
            // The listener is only set here, after appInfo is assigned, so onClick always has an
            // app to toggle.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Toggle: a package already in the set is removed and its box unchecked, and an absent
            // one is added and checked. HashSet keeps each name at most once.
            if (AppListAdapter.this.getSelectedPackages().contains(this.appInfo.getPackageName())) {
                AppListAdapter.this.getSelectedPackages().remove(this.appInfo.getPackageName());
                this.binding.checkBox.setChecked(false);
                return;
            }
            AppListAdapter.this.getSelectedPackages().add(this.appInfo.getPackageName());
            this.binding.checkBox.setChecked(true);
        }
    }

    public AppListAdapter(BaseActivity activity, List<AppInfo> apps, Set<String> selected) {
        super();
        l_2.f("activity", activity);
        l_2.f("apps", apps);
        this.apps = apps;
        // A null set starts with no selection; otherwise the set is copied so toggles here stay
        // separate from the caller's set.
        this.selectedPackages = selected == null ? new HashSet<>() : new HashSet<>(selected);
    }

    public final List<AppInfo> getApps() {
        return this.apps;
    }

    public final HashSet<String> getSelectedPackages() {
        return this.selectedPackages;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a SpacerViewHolder or a subclass, so this
        // cast holds; only app rows need binding.
        SpacerViewHolder spacerHolder = (SpacerViewHolder) holder;
        // Position 0 is the spacer row, so app rows are shifted by one.
        if (spacerHolder instanceof AppViewHolder) {
            ((AppViewHolder) spacerHolder).bind((AppInfo) this.apps.get(position - 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SpacerViewHolder holder;
        l_2.f("parent", parent);
        Context context = parent.getContext();
        // Type 0 comes only from position 0 in getItemViewType; any other type gets a row inflated
        // against the RecyclerView parent.
        if (viewType == 0) {
            View view = new View(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, 0 * context.getResources().getDimensionPixelSize(2131165272)));
            holder = new SpacerViewHolder(view);
        } else {
            LayoutInflater from = LayoutInflater.from(context);
            holder = new AppViewHolder(CheckableRowBinding.inflate(from, (RecyclerView) parent));
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        // One extra row for the spacer: with 3 apps the list has 4 rows, and positions 1 to 3 map
        // to apps 0 to 2.
        return this.apps.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
