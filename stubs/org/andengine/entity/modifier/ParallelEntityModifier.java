// Stand-in for the AndEngine parallel entity modifier: nothing animates, as there is no update loop.
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {
    public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
    }
}
