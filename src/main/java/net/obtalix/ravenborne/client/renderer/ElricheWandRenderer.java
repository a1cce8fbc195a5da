/*
 * Renders the wand item through GeckoLib's item renderer, handing the base class a new
 * ElricheWandModel at construction.
 */
package net.obtalix.ravenborne.client.renderer;

import net.obtalix.ravenborne.client.model.ElricheWandModel;
import net.obtalix.ravenborne.item.custom.ElricheWandItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ElricheWandRenderer extends GeoItemRenderer<ElricheWandItem> {

    public ElricheWandRenderer(){
        super(new ElricheWandModel());
    }

}
