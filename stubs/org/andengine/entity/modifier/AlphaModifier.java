// Stand-in for the AndEngine alpha modifier: nothing animates, as there is no update loop.
package org.andengine.entity.modifier;

public class AlphaModifier implements IEntityModifier {
    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
    }
}
