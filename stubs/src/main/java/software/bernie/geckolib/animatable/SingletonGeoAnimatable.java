// Stand-in for GeckoLib's SingletonGeoAnimatable: one animatable shared by all its instances (items).
package software.bernie.geckolib.animatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
}
