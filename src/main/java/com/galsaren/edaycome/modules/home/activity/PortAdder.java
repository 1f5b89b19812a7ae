/*
 * Consumer that appends each loaded port to the owning activity's origin list when the callback's
 * portType is 0, and to the destination list for any other type.
 */
package com.galsaren.edaycome.modules.home.activity;

import com.galsaren.edaycome.modules.home.model.PortModel;

import java.util.function.Consumer;

public class PortAdder implements Consumer<PortModel> {
    private final PortLoadCallback owner;

    public PortAdder(PortLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void accept(PortModel portModel) {
        if (owner.portType == 0) {
            owner.activity.originPorts.add(portModel);
        } else {
            owner.activity.destPorts.add(portModel);
        }
    }
}
