/*
 * Feature module that also supplies a SourceInfo through getSource.
 */
package unnamed;

public interface ItemSource3 extends FeatureModule {
    SourceInfo getSource();
}
