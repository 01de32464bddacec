package com.oblavel.bitbak2024.app.ui.servers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.oblavel.bitbak2024.app.dto.OperatorModel;

import java.util.List;

// The tab strategy of the operator pager: each tab shows the name of its page's operator.
public final class ServerDelegate implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * No method reads dispatchId.
     */
    public final int dispatchId;
    /**
     * The operator list that the pages are built from.
     */
    public final Object target;

    public ServerDelegate(int dispatchId, Object target) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((List<OperatorModel>) this.target).get(position).getOperator());
    }
}
