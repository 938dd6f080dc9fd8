/*
 * Stand-in for the host runtime's API, which can't be had here: the service that the host finds
 * through java.util.ServiceLoader and asks to fill its repository of native definitions.
 */
package org.belmezo.spi;

import org.belmezo.natives.NativeElementRepository;

public interface NativeElementProvider {

    void populateNatives(NativeElementRepository repo);
}
