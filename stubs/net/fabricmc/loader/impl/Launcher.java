// Stand-in for the Fabric loader's start-up (the loader's part only), for running the mod here.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Does the loader's part: reads fabric.mod.json from the classpath, marks the mods as loaded, runs the "main"
 * entry points (Trinkets' first, when it is on the classpath) then the "client" entry points (so the side is CLIENT), prints the ids in each registry and returns.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the classpath");
            }
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.environment = EnvType.CLIENT;
        loader.mods.addAll(List.of(mod.get("id").getAsString(), "minecraft", "fabricloader", "fabric-api"));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        List<String> main = entrypoints(entrypoints, "main");
        if (onClasspath("dev.emi.trinkets.api.TrinketsApi")) {
            loader.mods.add("trinkets");
            main.add(0, "dev.emi.trinkets.TrinketsMod");
        }

        for (String name : main) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : entrypoints(entrypoints, "client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        class_7923.field_41167.method_10220().forEach(registry -> {
            class_2378<?> entries = (class_2378<?>) registry;
            System.out.println(entries.method_30517().method_29177() + ":");
            entries.method_10235().stream().map(Object::toString).sorted()
                    .forEach(id -> System.out.println("  " + id));
        });
    }

    /** Class names of one entry point kind; an entry is a class name or an object with "value". */
    private static List<String> entrypoints(JsonObject entrypoints, String kind) {
        List<String> names = new ArrayList<>();
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            }
        }
        return names;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static boolean onClasspath(String className) {
        try {
            Class.forName(className, false, Launcher.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
