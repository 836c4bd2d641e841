// Stand-in for the AndEngine scale modifier: nothing animates, as there is no update loop.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
    }
}
