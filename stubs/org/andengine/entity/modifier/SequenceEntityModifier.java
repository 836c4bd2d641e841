// Stand-in for the AndEngine sequence entity modifier: nothing animates, as there is no update loop.
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
    public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
    }
}
