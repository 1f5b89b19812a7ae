/*
 * Handles the port list for one picker request: it closes the loading popup and appends each port
 * through PortAdder after the "all" placeholder. It then reopens the matching picker, which now
 * finds a non-empty list and shows it.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Context;

import com.galsaren.edaycome.modules.home.model.PortModel;

import java.util.List;

import network.ProgressSubscriber;

public class PortLoadCallback extends ProgressSubscriber<List<PortModel>> {
    final int portType;
    final ContainerConsolidationActivity activity;

    public PortLoadCallback(ContainerConsolidationActivity activity, Context context, int portType) {
        super(context);
        this.activity = activity;
        this.portType = portType;
    }

    @Override
    public void onNext(List<PortModel> portModels) {
        activity.getLoadingPopup().dismiss();

        portModels.forEach(new PortAdder(this));

        // A portType of 0 reopens the origin picker and any other value the destination picker,
        // the same split PortAdder uses.
        if (portType == 0) {
            activity.showOriginPicker();
        } else {
            activity.showDestPicker();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The popup is closed before the parent's error handling runs, and the list keeps only its
        // placeholder.
        activity.getLoadingPopup().dismiss();
        super.onError(e);
    }
}
