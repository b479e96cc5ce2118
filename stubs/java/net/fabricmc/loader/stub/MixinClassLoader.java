package net.fabricmc.loader.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Fabric Loader's class loader, installed as the system class loader. The game's, the
 * mods' and Fabric API's classes are defined here, after Mixin has transformed them; all else
 * comes from the parent.
 */
public class MixinClassLoader extends ClassLoader {
    /**
     * Only classes under these prefixes pass through Mixin, where Fabric Loader's class loader is
     * not limited to these packages.
     */
    private static final String[] TRANSFORMED = {"fox.", "net.minecraft.", "com.mojang.", "net.fabricmc.fabric."};
    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean transformed = false;
        for (String prefix : TRANSFORMED) {
            transformed |= name.startsWith(prefix);
        }
        if (!transformed) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes = classBytes(name);
            bytes = bytes == null
                    ? transformer().generateClass(MixinEnvironment.getCurrentEnvironment(), name)
                    : transformer().transformClassBytes(name, name, bytes);
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** The class file as the parent holds it, or null. */
    byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Starts Mixin with the mixin configs of every fabric.mod.json, on the first class it transforms. */
    private synchronized IMixinTransformer transformer() throws ClassNotFoundException {
        // Starts Mixin lazily on the first such class, where Fabric Loader bootstraps it before
        // the game's classes load.
        if (transformer == null) {
            try {
                MixinBootstrap.init();
                // says which mixin is applied to which class, as a development loader does
                MixinEnvironment.getDefaultEnvironment().setOption(MixinEnvironment.Option.DEBUG_VERBOSE, true);
                for (JsonObject mod : Main.mods()) {
                    if (mod.has("mixins")) {
                        for (JsonElement config : mod.getAsJsonArray("mixins")) {
                            Mixins.addConfiguration(config.getAsString());
                        }
                    }
                }
                MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
                var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
                transformer = ((StubMixinService) MixinService.getService()).createTransformer();
            } catch (ReflectiveOperationException | IOException e) {
                throw new ClassNotFoundException("Mixin could not start", e);
            }
        }
        return transformer;
    }
}
