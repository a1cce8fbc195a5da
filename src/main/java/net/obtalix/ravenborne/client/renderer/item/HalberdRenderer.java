/*
 * Renders the halberd item through GeckoLib by passing a new HalberdModel to GeoItemRenderer,
 * which does the drawing.
 */
package net.obtalix.ravenborne.client.renderer.item;

import net.obtalix.ravenborne.client.model.item.HalberdModel;
import net.obtalix.ravenborne.item.custom.HalberdItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class HalberdRenderer extends GeoItemRenderer<HalberdItem> {
    public HalberdRenderer() {
        super(new HalberdModel());
    }
}
