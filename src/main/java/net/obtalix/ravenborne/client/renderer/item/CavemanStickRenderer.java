/*
 * Renders the caveman stick item through GeckoLib by passing a new CavemanStickModel to
 * GeoItemRenderer, which does the drawing.
 */
package net.obtalix.ravenborne.client.renderer.item;

import net.obtalix.ravenborne.client.model.item.CavemanStickModel;
import net.obtalix.ravenborne.item.custom.CavemanStick;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CavemanStickRenderer extends GeoItemRenderer<CavemanStick> {
    public CavemanStickRenderer() {
        super(new CavemanStickModel());
    }
}
