/*
 * Mutable holder for one value, null until set, so a final reference to it can still have its
 * contents replaced.
 */
package ru.symenex.rmcs.utils.sl;

public class ModifiableFinal<V> {

    private V variable;

    public void setVariable(V variable) {
        this.variable = variable;
    }

    public V getVariable() {
        return variable;
    }

}
