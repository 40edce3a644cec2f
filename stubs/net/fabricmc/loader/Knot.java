/*
 * Here Knot is itself the class loader, while in Fabric Loader Knot launches the game and a
 * separate class loader defines the classes.
 */
package net.fabricmc.loader;

import java.io.*;
import java.util.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Stand-in for Fabric Loader's Knot: the system class loader, applying the mod's mixins. */
public class Knot extends ClassLoader {
	private static IMixinTransformerFactory factory;
	private static IMixinTransformer transformer;

	public Knot(ClassLoader parent) {
		super(parent);
	}

	public static JsonObject manifest() {
		return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.elnorio)\\..*")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			if (transformer == null) {
				System.setProperty("mixin.service", Service.class.getName());
				MixinBootstrap.init();
				// Only the first mixin config listed in fabric.mod.json is added, whereas Fabric
				// Loader adds every config that each mod lists.
				Mixins.addConfiguration(manifest().getAsJsonArray("mixins").get(0).getAsString());
				transformer = factory.createTransformer();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	/** Mixin's service and global properties. */
	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private final Map<IPropertyKey, Object> properties = new HashMap<>();

		@Override
		public MixinEnvironment.Phase getInitialPhase() {
			return MixinEnvironment.Phase.DEFAULT;
		}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory offered) {
				factory = offered;
			}
			super.offer(internal);
		}

		public String getName() {
			return "Knot";
		}

		public boolean isValid() {
			return true;
		}

		public IClassProvider getClassProvider() {
			return null;
		}

		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		public IClassTracker getClassTracker() {
			return null;
		}

		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		public InputStream getResourceAsStream(String name) {
			return getSystemResourceAsStream(name);
		}

		public ClassNode getClassNode(String name) throws ClassNotFoundException {
			return getClassNode(name, true);
		}

		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
			ClassNode node = new ClassNode();
			new ClassReader(bytes(name)).accept(node, 0);
			return node;
		}

		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		public <T> T getProperty(IPropertyKey key) {
			return getProperty(key, null);
		}

		public void setProperty(IPropertyKey key, Object value) {
			properties.put(key, value);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) properties.getOrDefault(key, defaultValue);
		}

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return Objects.toString(getProperty(key), defaultValue);
		}

		record Key(String name) implements IPropertyKey {
		}
	}
}
