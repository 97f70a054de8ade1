package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The object graphs at run time: builds a graph of a graph interface from its builder, as the generated
 * graph classes did. A graph answers its accessors with the objects it creates once and holds:
 * <ul>
 * <li>an object that its builder was given (the {@code withX(value)} calls), or that a parent graph holds;</li>
 * <li>else the value of a provision: a no-argument default method of the graph's interfaces that returns
 * the type (the graph's modules);</li>
 * <li>else a new object of the class, its constructor's arguments resolved the same way (an abstract class
 * through its static {@code get()}/{@code getInstance()}); a {@code Provider} of a type resolves it on each
 * {@code get()}; a graph interface ({@link ObjectGraphBase}) is the same graph under that interface.</li>
 * </ul>
 * An accessor of an interface that nothing binds answers null. The graph's default methods run as written;
 * {@code void inject(target)} assigns the target's empty fields that the graph can resolve, and
 * {@code getSubgraph(Class)} gives the graph under another interface.
 */
public final class ObjectGraphs {

    private ObjectGraphs() {
    }

    /** A builder of the graph that builderType's build method (the no-argument one) makes. */
    public static <B> B builder(Class<B> builderType) {
        return builder(builderType, null);
    }

    /** As {@link #builder(Class)}, for a graph that also gets what parent holds. */
    public static <B> B builder(Class<B> builderType, Object parent) {
        Map<Class<?>, Object> given = new LinkedHashMap<>();
        return proxy(builderType, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args);
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    given.put(method.getParameterTypes()[i], args[i]);
                }
                if (method.getReturnType() == void.class || method.getReturnType().isInstance(proxy)) {
                    return proxy;
                }
            }
            Class<?> graphType = builderType.getEnclosingClass();
            if (graphType == null || !method.getReturnType().isAssignableFrom(graphType)) {
                graphType = method.getReturnType();
            }
            return new Graph(parent == null ? null : handler(parent), parent, given).view(graphType);
        });
    }

    /** A graph of graphType, given the objects that its builder would take. */
    public static <G> G create(Class<G> graphType, Object... given) {
        Map<Class<?>, Object> bindings = new LinkedHashMap<>();
        for (Object value : given) {
            bindings.put(value.getClass(), value);
        }
        return new Graph(null, bindings).view(graphType);
    }

    /** The graph under type: the graph itself where it is one, else a view that shares its objects. */
    public static <T> T subgraph(Object graph, Class<T> type) {
        return type.isInstance(graph) ? type.cast(graph) : handler(graph).view(type);
    }

    /** Whether one of graph's modules (or its parent's) provides type. */
    public static boolean provides(Object graph, Class<?> type) {
        Graph handler = handler(graph);
        return Graph.provision(type, graph, null) != null
                || handler.parent != null && Graph.provision(type, handler.parentView, null) != null;
    }

    /** What graph answers for type, as its accessors do. */
    public static <T> T get(Object graph, Class<T> type) {
        return type.cast(handler(graph).resolve(type, graph, null));
    }

    private static Graph handler(Object graph) {
        if (!Proxy.isProxyClass(graph.getClass()) || !(Proxy.getInvocationHandler(graph) instanceof Graph)) {
            throw new IllegalArgumentException(graph + " is no graph of " + ObjectGraphs.class.getSimpleName());
        }
        return (Graph) Proxy.getInvocationHandler(graph);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return proxy.getClass().getInterfaces()[0].getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
    }

    /** Thrown where the graph has nothing to answer a type with (type, where it is that one's binding). */
    private static final class MissingBindingException extends IllegalStateException {
        final Class<?> type;

        MissingBindingException(Class<?> type, String message) {
            super(message);
            this.type = type;
        }
    }

    private static final class Graph implements InvocationHandler {
        private final Graph parent;
        private final Object parentView;
        private final Map<Class<?>, Object> given;
        private final Map<Class<?>, Object> held = new LinkedHashMap<>();
        private final Set<Class<?>> resolving = new HashSet<>();

        Graph(Graph parent, Map<Class<?>, Object> given) {
            this(parent, null, given);
        }

        Graph(Graph parent, Object parentView, Map<Class<?>, Object> given) {
            this.parent = parent;
            this.parentView = parentView;
            this.given = given;
        }

        <T> T view(Class<T> type) {
            return proxy(type, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args);
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            int arity = args == null ? 0 : args.length;
            if (arity == 0 && method.getReturnType() != void.class) {
                Class<?> type = method.getReturnType();
                if (type.isInterface() && type.getEnclosingClass() != null
                        && (type.getSimpleName().equals("Builder") || type.getSimpleName().equals("Factory")
                        || type.isAnnotationPresent(GraphAnnotation.Builder.class))) {
                    return builder(type, proxy);
                }
                try {
                    return resolve(method.getGenericReturnType(), proxy, method);
                } catch (MissingBindingException e) {
                    // An accessor of an interface that nothing binds answers null: the screen has none.
                    if (type.isInterface() && e.type == type) {
                        return null;
                    }
                    throw e;
                }
            }
            if (arity == 1 && method.getReturnType() == void.class) {
                inject(args[0], proxy);
                return null;
            }
            if (arity == 1 && args[0] instanceof Class) {
                return subgraph(proxy, (Class<?>) args[0]);
            }
            throw new UnsupportedOperationException("The graph can't answer " + method);
        }

        synchronized Object resolve(Type type, Object view, Method asked) {
            Class<?> raw = raw(type);
            if (javax.inject.Provider.class.isAssignableFrom(raw) && type instanceof ParameterizedType) {
                Type provided = ((ParameterizedType) type).getActualTypeArguments()[0];
                return proxy(raw, (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? objectMethod(proxy, method, args) : resolve(provided, view, null));
            }
            Object found = find(raw);
            if (found != null) {
                return found;
            }
            if (ObjectGraphBase.class.isAssignableFrom(raw) && raw.isInterface()) {
                return subgraph(view, raw);
            }
            if (parent != null && provision(raw, view, asked) == null && provision(raw, parentView, null) != null) {
                synchronized (parent) {
                    return parent.resolve(type, parentView, null);
                }
            }
            if (!resolving.add(raw)) {
                throw new MissingBindingException(null, "The graph's binding of " + raw.getName() + " needs itself");
            }
            try {
                Object made = make(raw, view, asked);
                held.put(raw, made);
                return made;
            } finally {
                resolving.remove(raw);
            }
        }

        private Object find(Class<?> raw) {
            Class<?> boxed = box(raw);
            for (Map.Entry<Class<?>, Object> entry : given.entrySet()) {
                if (raw.isAssignableFrom(entry.getKey()) || boxed.isInstance(entry.getValue())) {
                    return entry.getValue();
                }
            }
            Object value = held.get(raw);
            if (value == null && parent != null) {
                synchronized (parent) {
                    value = parent.find(raw);
                }
            }
            return value;
        }

        private Object make(Class<?> raw, Object view, Method asked) throws MissingBindingException {
            try {
                for (Class<?> part : view.getClass().getInterfaces()) {
                    for (Method provision : part.getMethods()) {
                        if (provision.isDefault() && provision.getParameterCount() == 0
                                && provision.getReturnType() == raw && !provision.equals(asked)) {
                            return InvocationHandler.invokeDefault(view, provision);
                        }
                    }
                }
                if (raw.isInterface() && raw.getSimpleName().equals("Factory") && raw.getEnclosingClass() != null) {
                    return assistedFactory(raw, view);
                }
                Method module = provision(raw, view, asked);
                if (module != null) {
                    Object[] arguments = new Object[module.getParameterCount()];
                    for (int i = 0; i < arguments.length; i++) {
                        arguments[i] = resolve(module.getGenericParameterTypes()[i], view, null);
                    }
                    return InvocationHandler.invokeDefault(view(module.getDeclaringClass()), module, arguments);
                }
                if (Modifier.isAbstract(raw.getModifiers())) {
                    for (String name : new String[]{"get", "getInstance"}) {
                        try {
                            Method factory = raw.getMethod(name);
                            if (Modifier.isStatic(factory.getModifiers()) && raw.isAssignableFrom(factory.getReturnType())) {
                                return factory.invoke(null);
                            }
                        } catch (NoSuchMethodException e) {
                            // try the next name
                        }
                    }
                    for (Method factory : raw.getMethods()) {
                        if (Modifier.isStatic(factory.getModifiers()) && factory.getName().equals("from")
                                && raw.isAssignableFrom(factory.getReturnType())) {
                            Object[] arguments = new Object[factory.getParameterCount()];
                            for (int i = 0; i < arguments.length; i++) {
                                arguments[i] = resolve(factory.getGenericParameterTypes()[i], view, null);
                            }
                            return factory.invoke(null, arguments);
                        }
                    }
                    throw new MissingBindingException(raw, "The graph has no binding of " + raw.getName());
                }
                Constructor<?> chosen = null;
                for (Constructor<?> constructor : raw.getConstructors()) {
                    if (chosen == null || constructor.getParameterCount() > chosen.getParameterCount()) {
                        chosen = constructor;
                    }
                }
                if (chosen == null || raw.isPrimitive()) {
                    throw new MissingBindingException(raw, "The graph has no binding of " + raw.getName());
                }
                List<Object> arguments = new ArrayList<>();
                for (Type parameter : chosen.getGenericParameterTypes()) {
                    arguments.add(resolve(parameter, view, null));
                }
                return chosen.newInstance(arguments.toArray());
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("The graph's binding of " + raw.getName() + " failed", e.getCause());
            } catch (MissingBindingException e) {
                throw e;
            } catch (Throwable e) {
                throw new IllegalStateException("The graph's binding of " + raw.getName() + " failed", e);
            }
        }

        /**
         * A factory of X (X.Factory): its method makes an X with the arguments that it is given, each where X's
         * constructor takes one of its type, and the graph's objects for the rest.
         */
        private Object assistedFactory(Class<?> factoryType, Object view) {
            return proxy(factoryType, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return objectMethod(proxy, method, args);
                }
                Constructor<?> constructor = method.getReturnType().getConstructors()[0];
                List<Object> given = new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
                Object[] arguments = new Object[constructor.getParameterCount()];
                for (int i = 0; i < arguments.length; i++) {
                    Class<?> parameter = constructor.getParameterTypes()[i];
                    Object match = given.stream().filter(box(parameter)::isInstance).findFirst().orElse(null);
                    given.remove(match);
                    arguments[i] = match != null ? match : resolve(constructor.getGenericParameterTypes()[i], view, null);
                }
                return constructor.newInstance(arguments);
            });
        }

        /**
         * The provision of raw in the graph's modules: a default method that returns raw, of an interface (no
         * graph or builder) nested in one of the graph's interfaces or their super-interfaces.
         */
        private static Method provision(Class<?> raw, Object view, Method asked) {
            List<Class<?>> parts = new ArrayList<>(List.of(view.getClass().getInterfaces()));
            for (int i = 0; i < parts.size(); i++) {
                for (Class<?> nested : parts.get(i).getDeclaredClasses()) {
                    if (!nested.isInterface() || ObjectGraphBase.class.isAssignableFrom(nested)
                            || nested.isAnnotationPresent(GraphAnnotation.Builder.class)) {
                        continue;
                    }
                    for (Method method : nested.getDeclaredMethods()) {
                        if (method.isDefault() && method.getReturnType() == raw && !method.equals(asked)) {
                            return method;
                        }
                    }
                }
                for (Class<?> superPart : parts.get(i).getInterfaces()) {
                    if (!parts.contains(superPart)) {
                        parts.add(superPart);
                    }
                }
            }
            return null;
        }

        /** Assigns target's empty instance fields, of its class and its superclasses up to Android's, that the graph resolves. */
        private void inject(Object target, Object view) throws IllegalAccessException {
            for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android")
                    && !type.getName().startsWith("java."); type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()
                            || field.getType().isPrimitive()) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        try {
                            field.set(target, resolve(field.getGenericType(), view, null));
                        } catch (MissingBindingException e) {
                            // not the graph's to give
                        }
                    }
                }
            }
        }

        private static Class<?> raw(Type type) {
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            return type instanceof Class ? (Class<?>) type : Object.class;
        }

        private static Class<?> box(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == long.class) {
                return Long.class;
            }
            if (type == int.class) {
                return Integer.class;
            }
            return type == boolean.class ? Boolean.class : type;
        }
    }
}
