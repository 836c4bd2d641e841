// Stand-in for the AndEngine entity modifier: kept by the entity, never run.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier {
}
