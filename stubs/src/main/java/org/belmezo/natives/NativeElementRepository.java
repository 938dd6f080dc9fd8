/*
 * Stand-in for the host runtime's API, which can't be had here: the repository that providers fill
 * with native function definitions and that the host looks them up in.
 */
package org.belmezo.natives;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.model.types.TypeKind;

public class NativeElementRepository {

    private final Map<String, NativeFunctionDef> functions = new LinkedHashMap<>();

    public void registerNativeFunction(NativeFunctionDef def) {
        functions.put(def.getPackageName() + ":" + def.getName(), def);
    }

    public NativeFunctionDef lookupNativeFunction(String pkg, String name) {
        return functions.get(pkg + ":" + name);
    }

    public int size() {
        return functions.size();
    }

    public static class NativeFunctionDef {

        private final String org;
        private final String pkg;
        private final String name;
        private final TypeKind[] argTypes;
        private final TypeKind[] retTypes;
        private final String className;

        public NativeFunctionDef(String org, String pkg, String name, TypeKind[] argTypes, TypeKind[] retTypes,
                String className) {
            this.org = org;
            this.pkg = pkg;
            this.name = name;
            this.argTypes = argTypes;
            this.retTypes = retTypes;
            this.className = className;
        }

        public String getPackageName() {
            return pkg;
        }

        public String getName() {
            return name;
        }

        public TypeKind[] getArgTypes() {
            return argTypes;
        }

        public String getClassName() {
            return className;
        }
    }
}
