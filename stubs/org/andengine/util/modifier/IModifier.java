// Stand-in for the AndEngine modifier, with the exception thrown by a refused deepCopy().
package org.andengine.util.modifier;

public interface IModifier {
    class DeepCopyNotSupportedException extends RuntimeException {
    }
}
