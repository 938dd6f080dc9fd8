package org.belmezo.redis.example;

import java.util.ServiceLoader;

import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

/**
 * Does the host runtime's part. Loads the providers through {@link ServiceLoader}, fills a repository and looks up
 * the function names given as arguments.
 */
public class ProviderExample {

    private static final String PACKAGE = "redis:0.0.0";

    public static void main(String[] args) {
        NativeElementRepository repo = new NativeElementRepository();
        for (NativeElementProvider provider : ServiceLoader.load(NativeElementProvider.class)) {
            provider.populateNatives(repo);
        }
        System.out.println(repo.size() + " native function definitions");
        for (String name : args) {
            NativeFunctionDef def = repo.lookupNativeFunction(PACKAGE, name);
            System.out.println(name + " -> " + (def == null ? "none found" : def.getClassName()));
        }
    }
}
