/*
 * Renders the holy grate sword item through GeckoLib by passing a new HolyGrateSwordModel to
 * GeoItemRenderer, which does the drawing.
 */
package net.obtalix.ravenborne.client.renderer.item;

import net.obtalix.ravenborne.client.model.item.HolyGrateSwordModel;
import net.obtalix.ravenborne.item.custom.HolyGrateSwordItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class HolyGrateSwordRenderer extends GeoItemRenderer<HolyGrateSwordItem> {
    public HolyGrateSwordRenderer() {
        super(new HolyGrateSwordModel());
    }
}
