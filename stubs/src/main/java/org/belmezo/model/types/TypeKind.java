/*
 * Stand-in for the host runtime's API, which can't be had here: the kinds of types in a native
 * function's signature, with the constants the providers use.
 */
package org.belmezo.model.types;

public enum TypeKind {
    RECORD
}
