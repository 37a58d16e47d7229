// Stand-in for JBoss Seam 2's Component: one context of named instances, with @In injection.
package org.jboss.seam;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.jboss.seam.annotations.In;
import org.jboss.seam.annotations.Name;

public class Component {

	private static final Map<String, Object> context = new HashMap<>();

	public static Object getInstance(String name) {
		return context.get(name);
	}

	public static Object getInstance(String name, boolean create) {
		return context.get(name);
	}

	/**
	 * Puts the instance in the context under the name, filling its @In fields from the context by
	 * field name.
	 */
	public static <T> T add(String name, T instance) {
		try {
			for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (f.isAnnotationPresent(In.class)) {
						f.setAccessible(true);
						f.set(instance, context.get(f.getName()));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		context.put(name, instance);
		return instance;
	}

	/** Creates the @Name component of the class and adds it to the context. */
	public static <T> T create(Class<T> type) {
		try {
			return add(type.getAnnotation(Name.class).value(), type.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
