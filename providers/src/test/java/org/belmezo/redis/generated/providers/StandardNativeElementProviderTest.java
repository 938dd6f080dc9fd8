/*
 * Loads every NativeElementProvider on the class path through ServiceLoader, has each fill one
 * shared repository, then checks the definition count and a few lookups.
 */
package org.belmezo.redis.generated.providers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ServiceLoader;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.Test;

class StandardNativeElementProviderTest {

    @Test
    void hostFindsProviderAndLooksUpDefinitions() {
        NativeElementRepository repo = new NativeElementRepository();
        ServiceLoader.load(NativeElementProvider.class).forEach(provider -> provider.populateNatives(repo));

        // Counts distinct package:name keys; a definition registered again under the same key
        // replaces the earlier one and counts once.
        assertEquals(108, repo.size());
        NativeFunctionDef close = repo.lookupNativeFunction("redis:0.0.0", "close");
        assertEquals("org.belmezo.redis.endpoint.Close", close.getClassName());
        assertArrayEquals(new TypeKind[] { TypeKind.RECORD }, close.getArgTypes());
        NativeFunctionDef init = repo.lookupNativeFunction("redis:0.0.0", "initClient");
        assertEquals("org.belmezo.redis.endpoint.InitRedisClient", init.getClassName());
        assertArrayEquals(new TypeKind[] { TypeKind.RECORD }, init.getArgTypes());
        // Client methods are registered under "Client." plus the method name, so the bare name
        // setVal finds nothing and gives null.
        assertEquals("org.belmezo.redis.actions.string.Set",
                repo.lookupNativeFunction("redis:0.0.0", "Client.setVal").getClassName());
        assertNull(repo.lookupNativeFunction("redis:0.0.0", "setVal"));
    }
}
